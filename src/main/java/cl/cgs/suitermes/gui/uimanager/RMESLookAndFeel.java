/*
 * Installs the global Swing look and feel and then overrides UIManager defaults. It tries the
 * Windows look and feel first and falls back to the cross-platform one. If neither loads, it
 * throws a RuntimeException. It then sets white backgrounds for containers and common controls, a
 * shared dark grey text colour, Tahoma fonts, a blue selection colour and tooltip styling. It also
 * maps text fields to a custom delegate by class name. Components read these defaults when their
 * UI is installed, so it is meant to run before the windows are built.
 */
package cl.cgs.suitermes.gui.uimanager;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
 * Clase encarga de definir el L&F para SUITe-RMES.
 */
public class RMESLookAndFeel {
	
	
	/**
	 * Establece el Windows L&F. En caso de fallar, se carga el L&F multiplataforma.
	 */
	public static void setRMESLookAndFeel() {
		try {
			// Establecemos el windows L&F por defecto para mantener
			// tal cual las guias de estilo de Windows.
			UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
			// Set only when the Windows look and feel loads, so file choosers show extensions
			// regardless of the system setting to hide them.
			UIManager.put("FileChooser.useSystemExtensionHiding", false);
		} catch (ClassNotFoundException | InstantiationException | IllegalAccessException | UnsupportedLookAndFeelException ex) {
			try {
				// In this branch the file chooser key above is not set.
				UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
			} catch (ClassNotFoundException | InstantiationException | IllegalAccessException | UnsupportedLookAndFeelException ex1) {
				// Sin ningun L&F disponible no se puede continuar, se lanza una excepcion.
				throw new RuntimeException("No fue posible cargar L&F por defecto de la plataforma");
			}
		}
		
		UIManager.put("Panel.background", Color.WHITE);
		UIManager.put("ToolBar.background", Color.WHITE);
		UIManager.put("Button.background", Color.WHITE);
		UIManager.put("Table.background", Color.WHITE);
		UIManager.put("Viewport.background", Color.WHITE);
		UIManager.put("TabbedPane.background", Color.WHITE);
	        UIManager.put("SplitPane.background", Color.WHITE);
	        UIManager.put("ScrollPane.background", Color.WHITE);
	        UIManager.put("InternalFrame.background", Color.WHITE);
	        UIManager.put("CheckBox.background", Color.WHITE);
	        UIManager.put("Label.background", Color.WHITE);
	        UIManager.put("RadioButton.background", Color.WHITE);
	        UIManager.put("Desktop.background", Color.WHITE);
	        UIManager.put("Label.background", Color.WHITE);
	        UIManager.put("SplitPane.border", BorderFactory.createEmptyBorder());
	        // Light grey grid lines for tables on the white table background set above.
	        Color colorTable = new Color(232, 232, 232);
	        UIManager.put("Table.gridColor", colorTable);
		
	        // Tooltips use light grey text on a dark grey background, in bold 10-point Tahoma,
	        // with 5 pixels of empty padding on every side.
	        UIManager.put("ToolTip.background", new Color(51, 51, 51));
	        UIManager.put("ToolTip.foreground", new Color(184, 184, 184));
		UIManager.put("ToolTip.font", new Font("Tahoma", Font.BOLD, 10));
	        Insets buttonMargin = new Insets(5, 5, 5, 5);
	        UIManager.put("ToolTip.border", new EmptyBorder(buttonMargin));

	        // The same dark grey (65, 65, 65) is reused for tree text below.
	        Color colorFont = new Color(65, 65, 65);
		UIManager.put("Label.foreground", colorFont);
	        UIManager.put("CheckBox.foreground", colorFont);
	        UIManager.put("RadioButton.foreground", colorFont);
	        UIManager.put("Button.foreground", colorFont);
		UIManager.put("TitledBorder.font", new Font("Tahoma", Font.BOLD, 11));
	        
	        UIManager.put("Tree.font", new Font("Tahoma", Font.PLAIN, 11));
	        UIManager.put("Tree.textForeground", new Color(65, 65, 65));
	        UIManager.put("Tree.selectionForeground", Color.white);
	        // The same blue (0, 168, 230) marks the tree selection, its border and the combo box
	        // selection.
	        UIManager.put("Tree.selectionBackground", new Color(0, 168, 230));
	        UIManager.put("Tree.selectionBorderColor", new Color(0, 168, 230));
	        // Fixes every tree row at 20 pixels high.
	        UIManager.put("Tree.rowHeight", 20);

	        // A 1-pixel white line, drawn over the white panel backgrounds.
	        UIManager.put("TitledBorder.border", new LineBorder(Color.white, 1));
			
	        UIManager.put("ComboBox.selectionBackground", new Color(0, 168, 230));
	        
	        // This maps the text field UI class ID to a class name. When a text field is created,
	        // UIManager loads that class by reflection and calls its static createUI.
	        UIManager.put("TextFieldUI", "cl.cgs.suitermes.gui.uimanager.RMESJtextFieldUI");
	        
	        UIManager.put("OptionPane.background", Color.white);
	        UIManager.put("Panel.background", Color.white);
	        
	        
	        // Progress bars use these four colours for the track, the fill and the text drawn over
	        // each.
	        UIManager.put("ProgressBar.background", Color.ORANGE);
	        UIManager.put("ProgressBar.foreground", Color.BLUE);
	        UIManager.put("ProgressBar.selectionBackground", Color.RED);
	        UIManager.put("ProgressBar.selectionForeground", Color.GREEN);
	}
}
