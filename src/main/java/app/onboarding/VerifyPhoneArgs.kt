package app.onboarding

/**
 * Where the phone entry goes on to (PhoneEntryViewModel.navigation): the verify screen, with the
 * verification request's id and the phone it was sent to.
 */
class VerifyPhoneArgs(@JvmField val id: String, @JvmField val phone: String)
