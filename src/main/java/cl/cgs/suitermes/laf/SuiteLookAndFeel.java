/*
 * Overrides Swing UIManager defaults with the suite's colours, fonts, borders and tree sizes. load
 * only writes keys. Components pick these values up when their UI is installed, so windows built
 * after the call get this look, while existing components keep their old one.
 */
package cl.cgs.suitermes.laf;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

/**
 * Colours and fonts of the suite, put over the platform look and feel that
 * Utilities.loadLookAndFeel installed (the look and feel itself is not changed here): white
 * panels and tables, dark tooltips, grey text and the suite's blue selection.
 */
public final class SuiteLookAndFeel {

    /**
     * The shared selection blue, used below for tree and combo-box selections and public for other
     * code.
     */
    public static final Color SELECTION = new Color(0, 168, 230);
    public static final Color TEXT = new Color(65, 65, 65);

    private SuiteLookAndFeel() {
    }

    public static void load() {
        String[] whiteBackgrounds = {"Panel.background", "ToolBar.background", "Table.background",
            "Viewport.background", "TabbedPane.background", "SplitPane.background", "ScrollPane.background",
            "CheckBox.background", "RadioButton.background", "Label.background", "OptionPane.background"};
        // The same white is written under each key, covering the containers and the text-bearing
        // controls listed.
        for (String key : whiteBackgrounds) {
            UIManager.put(key, Color.WHITE);
        }
        // An empty border removes the split pane's outline.
        UIManager.put("SplitPane.border", BorderFactory.createEmptyBorder());
        UIManager.put("Table.gridColor", new Color(232, 232, 232));

        UIManager.put("ToolTip.background", new Color(51, 51, 51));
        UIManager.put("ToolTip.foreground", new Color(184, 184, 184));
        UIManager.put("ToolTip.font", new Font("Tahoma", Font.BOLD, 10));
        UIManager.put("ToolTip.border", new EmptyBorder(new Insets(5, 5, 5, 5)));

        UIManager.put("Label.foreground", TEXT);
        UIManager.put("CheckBox.foreground", TEXT);
        UIManager.put("RadioButton.foreground", TEXT);
        UIManager.put("Button.foreground", TEXT);

        UIManager.put("Tree.textForeground", TEXT);
        UIManager.put("Tree.selectionForeground", Color.WHITE);
        UIManager.put("Tree.selectionBackground", SELECTION);
        UIManager.put("Tree.selectionBorderColor", SELECTION);
        // Tree rows get a fixed height of 20 pixels.
        UIManager.put("Tree.rowHeight", 20);
        UIManager.put("ComboBox.selectionBackground", SELECTION);
    }
}
