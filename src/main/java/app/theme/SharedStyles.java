/*
 * Creates one static defaultStyle when the class loads, wrapping a StyleBuilder constructed with
 * 17.
 */
package app.theme;

import app.style.StyleBuilder;

import y0.u_2;

public abstract class SharedStyles {
    public static final u_2 defaultStyle;

    static {
        StyleBuilder style = new StyleBuilder(17);
        defaultStyle = new u_2(style);
    }
}
