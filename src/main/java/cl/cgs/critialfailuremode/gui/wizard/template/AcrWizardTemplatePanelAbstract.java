/*
 * Base Swing panel for template pages. It keeps a fixed panel number, an export flag that starts
 * as true, and a list of items to export that accepts only tables, buffered images and strings.
 */
package cl.cgs.critialfailuremode.gui.wizard.template;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTable;

public class AcrWizardTemplatePanelAbstract extends JPanel {

    private final int templatePanelNumber;

    private boolean export = true;

    private final List<Object> listExportableItems = new ArrayList<>();

    public AcrWizardTemplatePanelAbstract(final int panelNumber) {
        this.templatePanelNumber = panelNumber;
    }

    public boolean isExport() {
        return export;
    }

    public void setExport(final boolean export) {
        this.export = export;
    }

    public List<Object> getListExportableItems() {
        return listExportableItems;
    }

    /**
     * Agrega un elemento exportable (tabla, imagen o texto) si aun no esta en la lista.
     */
    public boolean addExportableItem(final Object item) {

        // Returns false and leaves the list unchanged when the item is null, is of another type,
        // or is already present by equals, so a repeated string is stored once.
        if (((item instanceof JTable)|| (item instanceof BufferedImage)||(item instanceof String))&&(!listExportableItems.contains(item))) {
            return listExportableItems.add(item);
        }
        return false;
    }

    public boolean removeExportableItem(final Object item) {

        return listExportableItems.remove(item);

    }

    public int getPanelNumber() {
        return templatePanelNumber;
    }

}
