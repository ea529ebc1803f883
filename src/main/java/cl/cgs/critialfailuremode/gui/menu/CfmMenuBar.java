/*
 * Builds the root cause analysis menu bar: a file menu and a reports menu. Every item only calls a
 * method of the given main panel, so the panel holds all the behaviour and state.
 */
package cl.cgs.critialfailuremode.gui.menu;

import cl.cgs.critialfailuremode.gui.CfmMainPanel;
import cl.cgs.rmes.utilities.Keys;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * Menu bar of the root cause analysis window: file actions and the reports of the main panel.
 */
public class CfmMenuBar extends JMenuBar {

    public CfmMenuBar(final CfmMainPanel panel) {
        JMenu menuFile = new JMenu(Keys.get("Archivo"));
        menuFile.add(item(Keys.get("Guardar"), () -> panel.saveToRmes()));
        menuFile.add(item(Keys.get("Exportar_Importar"), panel::actionExportImport));
        menuFile.addSeparator();
        // Close goes through the panel's saveAndClose rather than disposing here.
        menuFile.add(item(Keys.get("Cerrar"), panel::saveAndClose));
        add(menuFile);

        JMenu menuReports = new JMenu(Keys.get("Reportes"));
        menuReports.add(item(Keys.get("Reporte_Principal"), panel::actionMainReport));
        menuReports.add(item(Keys.get("Criticidad"), panel::actionCritical));
        menuReports.add(item(Keys.get("Plan_de_Accion"), panel::actionPlan));
        menuReports.add(item(Keys.get("Todos_los_Planes_de_Accion"), panel::actionPlanAllPlans));
        menuReports.add(item(Keys.get("Vulnerabilidad"), panel::actionVulneratility));
        menuReports.add(item(Keys.get("Desempeno"), panel::actionPerformance));
        add(menuReports);
    }

    /**
     * Turns a Runnable into a menu item. The Runnable runs on each click, on the Swing event
     * thread, and receives no event details.
     */
    private static JMenuItem item(String text, Runnable action) {
        JMenuItem item = new JMenuItem(text);
        item.addActionListener(e -> action.run());
        return item;
    }
}
