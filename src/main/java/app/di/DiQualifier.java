package app.di;

/**
 * The names of the Koin definitions registered more than once (or for the widget only).
 */
public enum DiQualifier {
    GsonBasic,
    AuthenticatedHttpClient,
    UnauthenticatedHttpClient,
    AuthenticatedRetrofit,
    UnauthenticatedRetrofit,
    WidgetDataStore,
    WidgetTracker
}
