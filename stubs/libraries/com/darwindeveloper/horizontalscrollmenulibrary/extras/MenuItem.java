// Stand-in for the HorizontalScrollMenu library, which no reachable registry serves: one item of
// the strip, its text and icon.
package com.darwindeveloper.horizontalscrollmenulibrary.extras;

public class MenuItem {

    private final String text;
    private final int icon;

    public MenuItem(String text, int icon) {
        this.text = text;
        this.icon = icon;
    }

    public String getText() {
        return text;
    }

    public int getIcon() {
        return icon;
    }
}
