package jp.welrobex.rimobile.model;

/**
 * A row of the navigation drawer: its title and an optional subtitle.
 */
public class NavigationItemModel {
    private final String title;
    private final String subtitle;

    public NavigationItemModel(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
