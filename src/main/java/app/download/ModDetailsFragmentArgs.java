/*
 * Immutable holder of the single integer navigation argument "modId", with value equality on that
 * id. fromBundle is the way to build one from a destination's arguments.
 */
package app.download;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class ModDetailsFragmentArgs implements NavArgs {
    public final int modId;

    public static final ModDetailsFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(ModDetailsFragmentArgs.class.getClassLoader());
        // getInt would return 0 for a missing key, so presence is checked first and an absent id
        // throws IllegalArgumentException.
        if (!bundle.containsKey("modId")) {
            throw new IllegalArgumentException("Required argument \"modId\" is missing and does not have an android:defaultValue");
        }
        int modId = bundle.getInt("modId");
        return new ModDetailsFragmentArgs(modId);
    }

    public ModDetailsFragmentArgs(int modId) {
        this.modId = modId;
    }

    @Override
    public int hashCode() {
        // The id itself is the hash, matching equals, which compares only modId; args for id 42
        // hash to 42.
        return this.modId;
    }

    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder()).append("ModDetailsFragmentArgs(modId=").append(this.modId).append(')');
        return builder.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ModDetailsFragmentArgs)) {
            return false;
        } else {
            ModDetailsFragmentArgs otherArgs = (ModDetailsFragmentArgs) other;
            return this.modId == otherArgs.modId;
        }
    }
}
