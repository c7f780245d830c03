/*
 * Carries the two optional deep-link arguments of the entry fragment into and out of a navigation
 * Bundle. fromBundle reads each value under its own key and leaves it null when the key is absent;
 * toBundle writes each value back under the same key as a Parcelable or a Serializable, chosen
 * from the declared class. A value therefore survives a toBundle then fromBundle round trip, and
 * the pair compares and hashes by both values.
 */
package app.timeline;

import android.os.Bundle;
import android.os.Parcelable;

import com.fenvolix.zenlavio.model.DeepLinkMetadata;
import com.fenvolix.zenlavio.model.DeepLinkMetadataEncrypted;

import java.io.Serializable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class TinderTimelineEntryFragmentArgs implements NavArgs {
    public final DeepLinkMetadata deeplinkMetadata;
    public final DeepLinkMetadataEncrypted deeplinkMetadataEncrypted;

    public TinderTimelineEntryFragmentArgs(DeepLinkMetadata deeplinkMetadata, DeepLinkMetadataEncrypted deeplinkMetadataEncrypted) {
        this.deeplinkMetadata = deeplinkMetadata;
        this.deeplinkMetadataEncrypted = deeplinkMetadataEncrypted;
    }

    public static final TinderTimelineEntryFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Setting this class's loader lets the Bundle unmarshal the app's own Parcelable classes
        // when values are read.
        bundle.setClassLoader(TinderTimelineEntryFragmentArgs.class.getClassLoader());
        DeepLinkMetadata deeplinkMetadata1;
        if (bundle.containsKey("deeplinkMetadata")) {
            // Checked at run time against the declared class; if it is neither Parcelable nor
            // Serializable, reading a present key throws UnsupportedOperationException.
            if (!Parcelable.class.isAssignableFrom(DeepLinkMetadata.class) && !Serializable.class.isAssignableFrom(DeepLinkMetadata.class)) {
                throw new UnsupportedOperationException(DeepLinkMetadata.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                deeplinkMetadata1 = (DeepLinkMetadata) bundle.get("deeplinkMetadata");
            }
        } else {
            // A missing key gives null, the same result as a key stored with a null value.
            deeplinkMetadata1 = null;
        }
        DeepLinkMetadataEncrypted deeplinkMetadata2;
        if (bundle.containsKey("deeplinkMetadataEncrypted")) {
            if (!Parcelable.class.isAssignableFrom(DeepLinkMetadataEncrypted.class) && !Serializable.class.isAssignableFrom(DeepLinkMetadataEncrypted.class)) {
                throw new UnsupportedOperationException(DeepLinkMetadataEncrypted.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                deeplinkMetadata2 = (DeepLinkMetadataEncrypted) bundle.get("deeplinkMetadataEncrypted");
            }
        } else {
            deeplinkMetadata2 = null;
        }
        return new TinderTimelineEntryFragmentArgs(deeplinkMetadata1, deeplinkMetadata2);
    }

    /**
     * Each key is written even when its field is null, in which case null is stored and read back
     * as null; if the class were neither Parcelable nor Serializable the key would be left out.
     */
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (Parcelable.class.isAssignableFrom(DeepLinkMetadata.class)) {
            bundle.putParcelable("deeplinkMetadata", (Parcelable) (Object) this.deeplinkMetadata);
        } else if (Serializable.class.isAssignableFrom(DeepLinkMetadata.class)) {
            bundle.putSerializable("deeplinkMetadata", (Serializable) this.deeplinkMetadata);
        }

        if (Parcelable.class.isAssignableFrom(DeepLinkMetadataEncrypted.class)) {
            bundle.putParcelable("deeplinkMetadataEncrypted", (Parcelable) (Object) this.deeplinkMetadataEncrypted);
        } else if (Serializable.class.isAssignableFrom(DeepLinkMetadataEncrypted.class)) {
            bundle.putSerializable("deeplinkMetadataEncrypted", (Serializable) this.deeplinkMetadataEncrypted);
        }
        return bundle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TinderTimelineEntryFragmentArgs)) return false;
        TinderTimelineEntryFragmentArgs that = (TinderTimelineEntryFragmentArgs) o;
        if (!Intrinsics.areEqual(deeplinkMetadata, that.deeplinkMetadata)) return false;
        if (!Intrinsics.areEqual(deeplinkMetadataEncrypted, that.deeplinkMetadataEncrypted)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Both values null gives 0; with only the first set the result is 31 times its hash.
        return 31 * (deeplinkMetadata == null ? 0 : deeplinkMetadata.hashCode()) +
            (deeplinkMetadataEncrypted == null ? 0 : deeplinkMetadataEncrypted.hashCode());
    }

    @Override
    public String toString() {
        return "TinderTimelineEntryFragmentArgs(deeplinkMetadata=" + deeplinkMetadata +
            ", deeplinkMetadataEncrypted=" + deeplinkMetadataEncrypted + ")";
    }

    // bit 1 and bit 2 of defaults replace the matching argument with null
    public TinderTimelineEntryFragmentArgs(DeepLinkMetadata deeplinkMetadata, DeepLinkMetadataEncrypted deeplinkMetadataEncrypted, int defaults) {
        // Example: defaults 3 sets both bits and yields two nulls, while defaults 2 keeps the
        // plain metadata but drops the encrypted one.
        this((defaults & 1) != 0 ? null : deeplinkMetadata, (defaults & 2) != 0 ? null : deeplinkMetadataEncrypted);
    }
}
