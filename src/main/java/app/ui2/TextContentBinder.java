/*
 * Two-argument callback that checks its second argument is an Integer, then shows the stored
 * title, subtitle and value through MovieCardsKt.showTitleAndSubtitle, passing the composer and
 * y0.q_2.H(391); both branches of the variant switch make that same call.
 */
package app.ui2;

public final class TextContentBinder implements o6.e_2 {
    public final int variant;
    public final String title;
    public final String subtitle;
    public final int value;

    /**
     * The third argument becomes value and the fifth the variant.
     */
    public TextContentBinder(String str, String str2, int i, int i2, int i3) {
        this.variant = i3;
        this.title = str;
        this.subtitle = str2;
        this.value = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        y0.k_2 composer = (y0.k_2) composerArg;
        ((Integer) changedArg).getClass();
        switch (variant) {
            case 0: {
                int changed = y0.q_2.H(391);
                MovieCardsKt.showTitleAndSubtitle(this.title, this.subtitle, this.value, composer, changed);
                break;
            }
            default: {
                int changed2 = y0.q_2.H(391);
                MovieCardsKt.showTitleAndSubtitle(this.title, this.subtitle, this.value, composer, changed2);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
