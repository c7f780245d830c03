/*
 * Encodes an OperatingSystem for crash reports as four fields, platform, version, buildVersion and
 * jailbroken, each under its own FieldKey. The encoder holds no state, so the single INSTANCE
 * serves every call.
 */
package app.crashreport;

import encoding.EncoderContext;
import encoding.FieldKey;
import encoding.ObjectValueEncoder;

import java.io.IOException;

public final class OperatingSystemEncoder implements ObjectValueEncoder {
    public static final OperatingSystemEncoder INSTANCE = new OperatingSystemEncoder();
    public static final FieldKey PLATFORM_KEY = FieldKey.of("platform");
    public static final FieldKey VERSION_KEY = FieldKey.of("version");
    public static final FieldKey BUILD_VERSION_KEY = FieldKey.of("buildVersion");
    public static final FieldKey JAILBROKEN_KEY = FieldKey.of("jailbroken");

    @Override
    public final void encode(Object value, Object target) throws IOException {
        // Both casts throw ClassCastException if given another type.
        OperatingSystem operatingSystem = (OperatingSystem) ((OperatingSystemSource) value);
        EncoderContext context = (EncoderContext) target;
        context.addInt(PLATFORM_KEY, operatingSystem.platform);
        context.addObject(VERSION_KEY, operatingSystem.version);
        context.addObject(BUILD_VERSION_KEY, operatingSystem.buildVersion);
        context.addBoolean(JAILBROKEN_KEY, operatingSystem.jailbroken);
    }
}
