package app.ui.model;

/**
 * A plain option of a selection list: the id handed back when it is chosen and its text.
 */
public class OptionItem implements ListItem {
    private final int id;
    private final String primaryText;
    private final String secondaryText;

    public OptionItem(int id, String primaryText) {
        this(id, primaryText, null);
    }

    public OptionItem(int id, String primaryText, String secondaryText) {
        this.id = id;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getPrimaryText() {
        return primaryText;
    }

    @Override
    public String getSecondaryText() {
        return secondaryText;
    }
}
