/*
 * Builds the third view of the wizard's final template. It shows a black title bar, two label rows
 * with the equipment function and the failure mode name read from the wizard's page 3, and a
 * rotated side title. The constructor builds the Swing tree, localizes the checkbox, adds titles
 * and caption labels, fills those labels from page 3 and registers page 3's table as an exportable
 * item, then caps the width. The "Include" checkbox starts selected; only user clicks reach
 * setExport, because setSelected fires no action event.
 */
package cl.cgs.critialfailuremode.gui.wizard.pages;

import cl.cgs.critialfailuremode.gui.wizard.context.AcrWizardContext;
import cl.cgs.critialfailuremode.gui.wizard.template.AcrWizardTemplatePanelAbstract;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class AcrWizardTemplatePanel3 extends AcrWizardTemplatePanelAbstract {

    /**
     * Wizard context, read once during construction to fetch page 3, so later edits on that page
     * do not refresh the labels here.
     */
    private final AcrWizardContext context;

    /**
     * super(3) passes this view's panel number to the base class. Order matters: initComponents
     * must run first because every later step uses the fields it creates. initMyComponents must
     * precede initDataTest, because it creates lab1 and lab2, which initDataTest then overwrites.
     */
    public AcrWizardTemplatePanel3(AcrWizardContext context) {
        super(3);
        this.context = context;
        initComponents();
        i18n();
        initMyComponents();
        initDataTest();
        checkWid();
    }

    /**
     * Replaces the fixed "Incluir" text set in initComponents with the value looked up through
     * Keys.
     */
    private void i18n() {
        checkInclude.setText(Keys.get("Incluir"));
    }

    private void initMyComponents() {
        setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, Color.BLACK));
        // An HTML string lets the translated objective text and "(SMART)" stack centered on two
        // lines inside the rotated panel numbered 3.
        AcrWizardRotatedPanel rotatedTitle = new AcrWizardRotatedPanel(3, "<html><div style=\"text-align: center;\">" + Keys.get("Objetivo") + "<br/>(SMART)</div></html> ");
        panelWest.add(rotatedTitle);
        checkInclude.setSelected(true);
        panelWest.add(rotatedTitle);
        panelWithTitle.setBackground(Color.black);
        // White bold HTML text so the title reads on the black background set on the line above.
        JLabel labtitle = new JLabel("<html><font color=\"#FFFFFF\"><b>" + Keys.get("Modo_de_falla_y_funcion_del_equipo") + "</b></font></html>");
        panelWithTitle.add(labtitle);
        jPanel1.setBackground(Color.white);
        jPanel2.setBackground(Color.white);
        // These labels hold only the translated captions for now; initDataTest replaces their full
        // text with caption plus value.
        lab1 = new JLabel("<html><b>" + Keys.get("Recuperar_la_funcion_del_equipo") + ":    " + "</b></html>");
        lab2 = new JLabel("<html><b>" + Keys.get("A_partir_del_arreglo_del_modo_de_falla") + ":   " + "</b></html>");
        jPanel1.add(lab1);
        jPanel2.add(lab2);
        // El lab1 y lab2 se hace la carga en el metodo initDataTest
    }

    /**
     * Precondition: the context must return an AcrWizardPanelPage3 for PANEL_NUMBER, otherwise the
     * cast throws ClassCastException. A null getFailureMode() would throw NullPointerException.
     */
    private void initDataTest() {
        AcrWizardPanelPage3 page3InitDateTest = (AcrWizardPanelPage3) context.getPage(AcrWizardPanelPage3.PANEL_NUMBER);
        // The value colour #0368B4 is the same RGB (3, 104, 180) that TableRendererBlue uses, so
        // values look alike in labels and table cells.
        lab1.setText("<html><b>" + Keys.get("Recuperar_la_Funcion_del_Equipo") + ":          " + "<font color=\"#0368B4\">" + page3InitDateTest.getEquipFunction() + "</font></b></html>");
        lab2.setText("<html><b>" + Keys.get("A_partir_del_arreglo_del_modo_de_falla") + ":   " + "<font color=\"#0368B4\">" + page3InitDateTest.getFailureMode().getName() + "</font></b></html>");

        // The page's own table object is handed to the base class's export list.
        addExportableItem(page3InitDateTest.getTable());
    }

    /**
     * Renders column index 1 in bold blue (3, 104, 180) and leaves every other column at the
     * defaults. The super call resets font and colours from the table on each call, so the style
     * does not carry over to other cells drawn with the same shared component.
     */
    class TableRendererBlue extends DefaultTableCellRenderer {

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            Component c = super.getTableCellRendererComponent(table, value, isSelected,hasFocus, row, column);
            if (column == 1) {
                c.setFont(c.getFont().deriveFont(Font.BOLD));
                c.setForeground(new Color(3, 104, 180));
            }
            return c;
        }
    }

    /**
     * Caps the width at 1280 and keeps the height; for example 1500×400 becomes 1280×400, while
     * 1280 or less is left as is.
     */
    private void checkWid() {
        if (getWidth() > 1280) {
            setSize(1280, getHeight());
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelWest = new JPanel();
        panelMain = new JPanel();
        panelInclude = new JPanel();
        checkInclude = new JCheckBox();
        panelTitle = new JPanel();
        panelWithTitle = new JPanel();
        panelDatos = new JPanel();
        jPanel1 = new JPanel();
        jPanel2 = new JPanel();

        // BorderLayout puts the rotated title on the west side and the include row plus data in
        // the centre.
        setLayout(new BorderLayout());

        panelWest.setLayout(new BoxLayout(panelWest, BoxLayout.X_AXIS));
        add(panelWest, BorderLayout.WEST);

        panelMain.setLayout(new BorderLayout());

        panelInclude.setLayout(new FlowLayout(FlowLayout.RIGHT));

        checkInclude.setText("Incluir");
        checkInclude.setToolTipText(Keys.get("Incluir_esta_vista_en_el_template_final"));
        checkInclude.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                checkIncludeActionPerformed(evt);
            }
        });
        panelInclude.add(checkInclude);

        panelMain.add(panelInclude, BorderLayout.NORTH);

        panelTitle.setLayout(new BorderLayout());
        panelTitle.add(panelWithTitle, BorderLayout.NORTH);

        // Two equal-height rows, one for lab1's panel and one for lab2's.
        panelDatos.setLayout(new GridLayout(2, 1));

        jPanel1.setLayout(new FlowLayout(FlowLayout.LEFT));
        panelDatos.add(jPanel1);

        jPanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
        panelDatos.add(jPanel2);

        panelTitle.add(panelDatos, BorderLayout.CENTER);

        panelMain.add(panelTitle, BorderLayout.CENTER);

        add(panelMain, BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Copies the checkbox's new state into the base class's export flag after each user click.
     */
    private void checkIncludeActionPerformed(ActionEvent evt) {//GEN-FIRST:event_checkIncludeActionPerformed
        setExport(checkInclude.isSelected());
    }//GEN-LAST:event_checkIncludeActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JCheckBox checkInclude;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel panelDatos;
    private JPanel panelInclude;
    private JPanel panelMain;
    private JPanel panelTitle;
    private JPanel panelWest;
    private JPanel panelWithTitle;
    /**
     * Not created in initComponents; these stay null until initMyComponents runs.
     */
    private JLabel lab1;
    private JLabel lab2;
    // End of variables declaration//GEN-END:variables
}
