/*
 * Forwards a profile, its three index values and a click callback to CatalogScreensKt.ProfileCard
 * on each invoke, returning Unit. The index argument is unboxed and then dropped, so a null or
 * non-Integer value throws before the card call runs.
 */
package app.ui2;

import com.cyratra.tv.data.UserProfile;

public final class ProfileSection implements o6.e_2 {
    public final UserProfile profile;
    public final int avatarIndex;
    public final int nameIndex;
    public final int sizeIndex;
    public final o6.a_2 onClick;
    public final int changedFlags;

    public ProfileSection(UserProfile profile, int avatarIndex, int nameIndex, int sizeIndex, o6.a_2 onClick, int changedFlags) {
        this.profile = profile;
        this.avatarIndex = avatarIndex;
        this.nameIndex = nameIndex;
        this.sizeIndex = sizeIndex;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object compositionArg, Object index) {
        y0.k_2 composer = (y0.k_2) compositionArg;
        ((Integer) index).intValue();
        CatalogScreensKt.ProfileCard(
                this.profile,
                this.avatarIndex,
                this.nameIndex,
                this.sizeIndex,
                this.onClick
        );
        return kotlin.Unit.INSTANCE;
    }
}
