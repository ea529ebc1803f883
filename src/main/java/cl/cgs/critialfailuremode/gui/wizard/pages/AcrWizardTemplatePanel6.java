/*
 * Builds the sixth template view, the action-plan detail. It shows a black title bar, a header row
 * of eight column captions, and one AcrWizardTemplateSubPanel6 row for each row in the wizard's
 * page 5 model. The constructor builds the layout, localizes the captions and adds the side title.
 * initData then copies each model row's fields as strings into a new sub-panel and registers page
 * 5's table for export. Finally the width is capped at 1280. The "Include" checkbox starts
 * selected and forwards user clicks to setExport.
 */
package cl.cgs.critialfailuremode.gui.wizard.pages;

import cl.cgs.critialfailuremode.gui.wizard.containers.AcrWizRowModel5;
import cl.cgs.critialfailuremode.gui.wizard.context.AcrWizardContext;
import cl.cgs.critialfailuremode.gui.wizard.models.AcrWizModelPage5;
import cl.cgs.critialfailuremode.gui.wizard.template.AcrWizardTemplatePanelAbstract;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class AcrWizardTemplatePanel6 extends AcrWizardTemplatePanelAbstract {

    /**
     * Wizard context, used only during construction to find page 5.
     */
    private final AcrWizardContext context;
    /**
     * Set in initData only when page 5 is an AcrWizardPanelPage5; otherwise it stays null.
     */
    private AcrWizModelPage5 model;

    /**
     * super(6) passes the panel number. initComponents must run first because i18n,
     * initMyComponents and initData fill the containers it creates.
     */
    public AcrWizardTemplatePanel6(AcrWizardContext context) {
        super(6);
        this.context = context;
        initComponents();
        i18n();
        initMyComponents();
        initData();
        checkWid();
    }

    private void i18n() {
        checkInclude.setText(Keys.get("Incluir"));
        labelAction.setText(Keys.get("Accion"));
        // Cost and state read static Keys fields rather than Keys.get. The cost caption is
        // Keys.Costo followed directly by "($)", with no space, in line with the "Costo($)"
        // placeholder.
        labelCost.setText(Keys.Costo + "($)");
        labelPriority.setText(Keys.get("Prioridad"));
        labelProgress.setText(Keys.get("Progreso"));
        labelResponsable.setText(Keys.get("Responsable"));
        labelRootCause.setText(Keys.get("Causa_Raiz"));
        labelState.setText(Keys.Estado);
        labelTimeLimit.setText(Keys.get("Plazo"));
        titlePanel.setText("<html><b>" + Keys.get("Detalle_del_plan") + "<br/></b></html>");
    }

    /**
     * Being final, this method cannot be overridden, which matters because the constructor calls
     * it.
     */
    public final void initMyComponents() {
        setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, Color.BLACK));
        // Plain text rather than HTML, so the side title is a single line.
        AcrWizardRotatedPanel rotatedTitle = new AcrWizardRotatedPanel(6, Keys.get("Desarrollo_del_plan_de_accion"));
        westPanel.add(rotatedTitle);
        checkInclude.setSelected(true);
        headerPanel.setBackground(Color.black);
        titlePanel.setForeground(Color.white);
    }

    /**
     * If page 5 is missing or of another type, nothing is added. The view then shows only the
     * header captions and registers no exportable item.
     */
    private void initData() {
        if (context.getPage(AcrWizardPanelPage5.PANEL_NUMBER) instanceof AcrWizardPanelPage5) {
            AcrWizardPanelPage5 page = (AcrWizardPanelPage5) context.getPage(AcrWizardPanelPage5.PANEL_NUMBER);
            model = page.getModel();
            // Rows are read from the live model list, in list order; an empty list adds no
            // records.
            List<AcrWizRowModel5> rowList = model.getListRows();
            for (int i = 0; i < rowList.size(); i++) {
                String causa = rowList.get(i).getCausaRaiz();
                // getAccion() must be non-null for every row, or this line throws
                // NullPointerException.
                String accion = rowList.get(i).getAccion().getAction();
                String prioridad = rowList.get(i).getPrioridad();
                String costo = rowList.get(i).getCosto();
                String responsable = rowList.get(i).getResponsable();
                String plazo = rowList.get(i).getPlazoAsString();
                String avanceI18n = rowList.get(i).getAvanceI18n();
                String estado = rowList.get(i).getEstado();
                // The argument order (action, progress, cause, cost, state, deadline, priority,
                // responsible) differs from the order of the getters above. It must keep matching
                // AcrWizardTemplateSubPanel6's constructor. For example, a row with cause "C1" and
                // action "A1" is passed as ("A1", ..., "C1", ...).
                AcrWizardTemplateSubPanel6 panel = new AcrWizardTemplateSubPanel6(accion, avanceI18n, causa, costo, estado, plazo, prioridad, responsable);
                // jPanelRecords is a vertical box, so three model rows become three sub-panels
                // from top to bottom in list order.
                jPanelRecords.add(panel);
            }
            page.getTable().getRowCount();
            // Registers page 5's own table, not the sub-panels, for the export.
            addExportableItem(page.getTable());
        }
    }

    /**
     * Caps the width at 1280 and keeps the height; smaller widths are left unchanged.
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

        westPanel = new JPanel();
        eastPanel = new JPanel();
        panelInclude = new JPanel();
        checkInclude = new JCheckBox();
        centerPanel = new JPanel();
        jPanel4 = new JPanel();
        headerPanel = new JPanel();
        titlePanel = new JLabel();
        colPanel = new JPanel();
        jPanel3 = new JPanel();
        labelRootCause = new JLabel();
        jPanel6 = new JPanel();
        labelAction = new JLabel();
        jPanel10 = new JPanel();
        labelPriority = new JLabel();
        jPanel11 = new JPanel();
        labelCost = new JLabel();
        jPanel13 = new JPanel();
        labelResponsable = new JLabel();
        jPanel14 = new JPanel();
        labelTimeLimit = new JLabel();
        jPanel15 = new JPanel();
        labelProgress = new JLabel();
        jPanel16 = new JPanel();
        labelState = new JLabel();
        jPanelRecords = new JPanel();

        setLayout(new BorderLayout());

        westPanel.setLayout(new BoxLayout(westPanel, BoxLayout.X_AXIS));
        add(westPanel, BorderLayout.WEST);

        eastPanel.setLayout(new BorderLayout());

        panelInclude.setLayout(new FlowLayout(FlowLayout.RIGHT));

        checkInclude.setText("Incluir");
        checkInclude.setToolTipText(Keys.get("Incluir_esta_vista_en_el_template_final"));
        checkInclude.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                checkIncludeActionPerformed(evt);
            }
        });
        panelInclude.add(checkInclude);

        eastPanel.add(panelInclude, BorderLayout.NORTH);

        centerPanel.setLayout(new BorderLayout());

        jPanel4.setLayout(new BorderLayout());

        titlePanel.setText("Detalle del plan");
        headerPanel.add(titlePanel);

        jPanel4.add(headerPanel, BorderLayout.NORTH);

        // One row of eight equal-width cells, one per caption: root cause, action, priority, cost,
        // responsible, deadline, progress, state. The sub-panel rows below are expected to line up
        // with these.
        colPanel.setLayout(new GridLayout(1, 8));

        // Each caption sits in its own horizontal box inside its grid cell.
        jPanel3.setLayout(new BoxLayout(jPanel3, BoxLayout.LINE_AXIS));

        labelRootCause.setText("Causa raíz");
        jPanel3.add(labelRootCause);

        colPanel.add(jPanel3);

        jPanel6.setLayout(new BoxLayout(jPanel6, BoxLayout.LINE_AXIS));

        labelAction.setText("Acción");
        jPanel6.add(labelAction);

        colPanel.add(jPanel6);

        jPanel10.setLayout(new BoxLayout(jPanel10, BoxLayout.LINE_AXIS));

        labelPriority.setText("Prioridad");
        jPanel10.add(labelPriority);

        colPanel.add(jPanel10);

        jPanel11.setLayout(new BoxLayout(jPanel11, BoxLayout.LINE_AXIS));

        labelCost.setText("Costo($)");
        jPanel11.add(labelCost);

        colPanel.add(jPanel11);

        jPanel13.setLayout(new BoxLayout(jPanel13, BoxLayout.LINE_AXIS));

        labelResponsable.setText("Responsable");
        jPanel13.add(labelResponsable);

        colPanel.add(jPanel13);

        jPanel14.setLayout(new BoxLayout(jPanel14, BoxLayout.LINE_AXIS));

        labelTimeLimit.setText("Plazo");
        jPanel14.add(labelTimeLimit);

        colPanel.add(jPanel14);

        jPanel15.setLayout(new BoxLayout(jPanel15, BoxLayout.LINE_AXIS));

        labelProgress.setText("Avance");
        jPanel15.add(labelProgress);

        colPanel.add(jPanel15);

        jPanel16.setLayout(new BoxLayout(jPanel16, BoxLayout.LINE_AXIS));

        labelState.setText("Estado");
        jPanel16.add(labelState);

        colPanel.add(jPanel16);

        jPanel4.add(colPanel, BorderLayout.CENTER);

        centerPanel.add(jPanel4, BorderLayout.NORTH);

        // Vertical box that receives one sub-panel per plan row from initData.
        jPanelRecords.setLayout(new BoxLayout(jPanelRecords, BoxLayout.Y_AXIS));
        centerPanel.add(jPanelRecords, BorderLayout.CENTER);

        eastPanel.add(centerPanel, BorderLayout.CENTER);

        add(eastPanel, BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Copies the checkbox's new state into the base class's export flag on each user click.
     */
    private void checkIncludeActionPerformed(ActionEvent evt) {//GEN-FIRST:event_checkIncludeActionPerformed
        setExport(checkInclude.isSelected());
    }//GEN-LAST:event_checkIncludeActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JPanel centerPanel;
    private JCheckBox checkInclude;
    private JPanel colPanel;
    private JPanel eastPanel;
    private JPanel headerPanel;
    private JPanel jPanel10;
    private JPanel jPanel11;
    private JPanel jPanel13;
    private JPanel jPanel14;
    private JPanel jPanel15;
    private JPanel jPanel16;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel6;
    private JPanel jPanelRecords;
    private JLabel labelAction;
    private JLabel labelCost;
    private JLabel labelPriority;
    private JLabel labelProgress;
    private JLabel labelResponsable;
    private JLabel labelRootCause;
    private JLabel labelState;
    private JLabel labelTimeLimit;
    private JPanel panelInclude;
    private JLabel titlePanel;
    private JPanel westPanel;
    // End of variables declaration//GEN-END:variables
}
