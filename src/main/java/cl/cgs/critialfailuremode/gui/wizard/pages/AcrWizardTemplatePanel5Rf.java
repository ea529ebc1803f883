/*
 * Builds the fifth template view, the "5 whys" root-cause analysis, as a container that starts
 * empty apart from a black title and a rotated side title. Callers feed it sub-panels through
 * addTemplatePanel. For each included sub-panel, a new JTable over its model is registered for
 * export and the sub-panel is stacked in panelMain. An excluded sub-panel adds nothing and
 * rebuilds the side title instead. Unlike the neighbouring views it takes no wizard context; all
 * its data arrives through addTemplatePanel.
 */
package cl.cgs.critialfailuremode.gui.wizard.pages;

import cl.cgs.critialfailuremode.gui.wizard.template.AcrWizardTemplatePanelAbstract;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;

public class AcrWizardTemplatePanel5Rf extends AcrWizardTemplatePanelAbstract {

    /**
     * super(5) passes the panel number. initMyComponents needs the fields from initComponents, and
     * checkWid also revalidates.
     */
    public AcrWizardTemplatePanel5Rf() {
        super(5);
        initComponents();
        i18n();
        initMyComponents();
        checkInclude.setSelected(true);
        checkWid();

    }

    private void i18n() {
        checkInclude.setText(Keys.get("Incluir"));
    }

    private void initMyComponents() {
        panelTitle.setBackground(Color.black);
        // White bold HTML text so the title reads on the black bar set above.
        labelTitle.setText("<html><font color=\"#ffffff\"><b>" + Keys.get("Analisis_de_los_5_Porques") + "</b></font><html>");
        crearRotated();
    }

    /**
     * Adiciona el panel de los 5 Porques si esta incluido; si no, vuelve a crear el titulo rotado.
     */
    public Component addTemplatePanel(AcrWizardTemplateSubPanel5 panel) {
        // Stays null when the sub-panel is excluded, so callers must handle a null return.
        Component component = null;
        // The include flag lives on the sub-panel's 5-whys table model, not on this view's
        // checkbox.
        if(panel.getTableModel5PorQues().isInclude()){
            // A new JTable over the same model, so the exported table shows the model's data.
            addExportableItem(new JTable( panel.getTableModel5PorQues()));
            revalidate();
            // Container.add returns the component it added. panelMain's vertical BoxLayout places
            // each new sub-panel below the previous ones.
            component = panelMain.add(panel);
        } else {
            revalidate();
            // Clearing first keeps exactly one rotated title in westPanel; without it, each
            // excluded call would add another copy.
            westPanel.removeAll();
            crearRotated();
        }
        return component;
    }

    /**
     * Builds the side title for panel 5 as centered HTML over three lines and adds it to
     * westPanel.
     */
    private void crearRotated() {
        AcrWizardRotatedPanel rotatedTitle = new AcrWizardRotatedPanel(5, "<html><div style=\"text-align: center;\">" + Keys.get("Identificacion_de_causas_raices") + "<br/>(" + Keys.get("5_por_ques,_mostrando_hipótesis_y_análisis")+"<br/> "+Keys.get("realizados_para_validarlas_o_rechazarlas") + ")</div></html> ");
        westPanel.add(rotatedTitle);

    }

    /**
     * Caps the width at 1280 and keeps the height, then revalidates so the layout is recomputed.
     */
    private void checkWid() {
        if (getWidth() > 1280) {
            setSize(1280, getHeight());
        }
        revalidate();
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
        panelCentral = new JPanel();
        panelTitle = new JPanel();
        labelTitle = new JLabel();
        panelMain = new JPanel();

        setLayout(new BorderLayout());

        // Centered FlowLayout with zero gaps, so the rotated title sits flush in the west column.
        westPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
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

        panelCentral.setLayout(new BorderLayout());

        panelTitle.setLayout(new BoxLayout(panelTitle, BoxLayout.Y_AXIS));

        labelTitle.setHorizontalAlignment(SwingConstants.CENTER);
        // Placeholder text replaced by initMyComponents.
        labelTitle.setText("<titulo5>");
        panelTitle.add(labelTitle);

        panelCentral.add(panelTitle, BorderLayout.NORTH);

        // Vertical box so sub-panels added by addTemplatePanel stack top to bottom.
        panelMain.setLayout(new BoxLayout(panelMain, BoxLayout.Y_AXIS));
        panelCentral.add(panelMain, BorderLayout.CENTER);

        eastPanel.add(panelCentral, BorderLayout.CENTER);

        add(eastPanel, BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Copies the checkbox's new state into the base class's export flag on each user click.
     */
    private void checkIncludeActionPerformed(ActionEvent evt) {//GEN-FIRST:event_checkIncludeActionPerformed
        setExport(checkInclude.isSelected());
    }//GEN-LAST:event_checkIncludeActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JCheckBox checkInclude;
    private JPanel eastPanel;
    private JLabel labelTitle;
    private JPanel panelCentral;
    private JPanel panelInclude;
    private JPanel panelMain;
    private JPanel panelTitle;
    private JPanel westPanel;
    // End of variables declaration//GEN-END:variables

}
