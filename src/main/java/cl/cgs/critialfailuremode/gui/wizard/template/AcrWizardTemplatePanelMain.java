/*
 * Builds the scrollable template view of the wizard. A vertically stacked panel sits inside a
 * scroll pane and is filled with one template panel for each wizard page that reports it should be
 * shown, in the key order of the context's page map. Each added panel is also stored in the
 * context's template map under its own panel number, so other code can find it by that number. The
 * constructor must build the components before calling updateView, because updateView clears and
 * fills panelTemplate.
 */
package cl.cgs.critialfailuremode.gui.wizard.template;

import cl.cgs.critialfailuremode.gui.AcrContext.AcrGuiContext;
import cl.cgs.critialfailuremode.gui.wizard.context.AcrWizardContext;
import cl.cgs.critialfailuremode.gui.wizard.pages.AcrWizardPanelPage1;
import cl.cgs.critialfailuremode.gui.wizard.pages.AcrWizardPanelPage2;
import cl.cgs.critialfailuremode.gui.wizard.pages.AcrWizardPanelPage3;
import cl.cgs.critialfailuremode.gui.wizard.pages.AcrWizardPanelPage4;
import cl.cgs.critialfailuremode.gui.wizard.pages.AcrWizardPanelPage5;
import cl.cgs.critialfailuremode.gui.wizard.pages.AcrWizardPanelPage6;
import cl.cgs.critialfailuremode.gui.wizard.pages.AcrWizardTemplatePanel1;
import cl.cgs.critialfailuremode.gui.wizard.pages.AcrWizardTemplatePanel2;
import cl.cgs.critialfailuremode.gui.wizard.pages.AcrWizardTemplatePanel3;
import cl.cgs.critialfailuremode.gui.wizard.pages.AcrWizardTemplatePanel4;
import cl.cgs.critialfailuremode.gui.wizard.pages.AcrWizardTemplatePanel5Rf;
import cl.cgs.critialfailuremode.gui.wizard.pages.AcrWizardTemplatePanel6;
import cl.cgs.critialfailuremode.gui.wizard.pages.AcrWizardTemplatePanel7;
import cl.cgs.critialfailuremode.gui.wizard.pages.AcrWizardTemplateSubPanel5;
import cl.sytenix.ishikawa.diagrama.FilaCaracteristica;

import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class AcrWizardTemplatePanelMain extends JPanel {

    /**
     * Shared wizard state that supplies the pages and the Ishikawa rows, and holds the template
     * map that updateView writes into.
     */
    private final AcrWizardContext context;

    private final AcrGuiContext acrGuiContext;

    private javax.swing.JPanel panelTemplate;

    private javax.swing.JScrollPane scroll;

    /**
     * Creates new form AcrWizardTemplatePanelMain
     *
     * @param context
     * @param acrGuiContext
     */
    public AcrWizardTemplatePanelMain(final AcrWizardContext context, final AcrGuiContext acrGuiContext) {
        // Without this call first, updateView below would find panelTemplate still null.
        initComponents();

        this.context = context;

        this.acrGuiContext = acrGuiContext;

        updateView();

    }

    public final void updateView() {
        // Clearing here keeps repeated calls from stacking duplicate panels. Entries already in
        // the context's template map are not removed; they are only overwritten when the same
        // panel number is put again.
        panelTemplate.removeAll();

        // Page numbers that match no case fall into the empty default and add nothing.
        for (final int pageNumber : context.getMapPages().keySet()) {
            switch (pageNumber) {
                case AcrWizardPanelPage1.PANEL_NUMBER -> {
                    AcrWizardPanelPage1 page1 = (AcrWizardPanelPage1) context.getPage(pageNumber);
                    // The cast above assumes the page stored under this number is of that page
                    // class; otherwise it throws ClassCastException. showPanel alone decides
                    // whether the template is added.
                    if (page1.showPanel()) {
                        AcrWizardTemplatePanel1 panel = new AcrWizardTemplatePanel1(context);
                        panelTemplate.add(panel);
                        context.getMapPanelsTemplate().put(panel.getPanelNumber(), panel);
                    }
                }
                case AcrWizardPanelPage2.PANEL_NUMBER -> {
                    AcrWizardPanelPage2 page2 = (AcrWizardPanelPage2) context.getPage(pageNumber);
                    if (page2.showPanel()) {
                        AcrWizardTemplatePanel2 panel = new AcrWizardTemplatePanel2(context);
                        panelTemplate.add(panel);
                        context.getMapPanelsTemplate().put(panel.getPanelNumber(), panel);
                    }
                }
                case AcrWizardPanelPage3.PANEL_NUMBER -> {
                    AcrWizardPanelPage3 page3 = (AcrWizardPanelPage3) context.getPage(pageNumber);
                    if (page3.showPanel()) {
                        AcrWizardTemplatePanel3 panel = new AcrWizardTemplatePanel3(context);
                        panelTemplate.add(panel);
                        context.getMapPanelsTemplate().put(panel.getPanelNumber(), panel);
                    }
                }
                case AcrWizardPanelPage4.PANEL_NUMBER -> {
                    AcrWizardPanelPage4 page4 = (AcrWizardPanelPage4) context.getPage(pageNumber);
                    if (page4.showPanel()) {
                        AcrWizardTemplatePanel4 panel = new AcrWizardTemplatePanel4(context);
                        panelTemplate.add(panel);
                        context.getMapPanelsTemplate().put(panel.getPanelNumber(), panel);
                    }
                }
                // This page yields two panels in order. The first holds one sub-panel for each
                // Ishikawa row whose getTableModel5PorQues is non-null and isInclude is true.
                // AcrWizardTemplatePanel6 follows it.
                case AcrWizardPanelPage5.PANEL_NUMBER -> {
                    AcrWizardPanelPage5 page5 = (AcrWizardPanelPage5) context.getPage(pageNumber);
                    if (page5.showPanel()) {
                        AcrWizardTemplatePanel5Rf template5 = new AcrWizardTemplatePanel5Rf();
                        List<FilaCaracteristica> listIshikawaRows = context.getIshikawaRows();
                        for (FilaCaracteristica rowIshikawa : listIshikawaRows) {
                            // The null check runs first, so rows without a table model are skipped
                            // instead of throwing.
                            if (rowIshikawa.getTableModel5PorQues() != null && rowIshikawa.getTableModel5PorQues().isInclude()) {
                                AcrWizardTemplateSubPanel5 subPanel = new AcrWizardTemplateSubPanel5(rowIshikawa);
                                template5.addTemplatePanel(subPanel);
                            }
                        }
                        // The template is added even when no row qualifies, leaving it with no
                        // sub-panels.
                        panelTemplate.add(template5);
                        context.getMapPanelsTemplate().put(template5.getPanelNumber(), template5);
                        AcrWizardTemplatePanel6 panel = new AcrWizardTemplatePanel6(context);
                        panelTemplate.add(panel);
                        context.getMapPanelsTemplate().put(panel.getPanelNumber(), panel);
                    }
                }
                // Page 6 adds AcrWizardTemplatePanel7; AcrWizardTemplatePanel6 comes only from the
                // page 5 branch.
                case AcrWizardPanelPage6.PANEL_NUMBER -> {
                    AcrWizardPanelPage6 page6 = (AcrWizardPanelPage6) context.getPage(AcrWizardPanelPage6.PANEL_NUMBER);
                    if (page6.showPanel()) {
                        AcrWizardTemplatePanel7 panel = new AcrWizardTemplatePanel7(context);
                        panelTemplate.add(panel);
                        context.getMapPanelsTemplate().put(panel.getPanelNumber(), panel);
                    }
                }
                default -> {
                }
            }
        }
    }

    /**
     * Both this panel and panelTemplate stack their children top to bottom with BoxLayout.
     * panelTemplate sits in the scroll pane's viewport, so a long list of template panels scrolls
     * rather than growing the outer panel.
     */
    private void initComponents() {

        scroll = new javax.swing.JScrollPane();
        panelTemplate = new javax.swing.JPanel();

        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.Y_AXIS));

        panelTemplate.setLayout(new javax.swing.BoxLayout(panelTemplate, javax.swing.BoxLayout.Y_AXIS));

        scroll.setViewportView(panelTemplate);

        add(scroll);

    }

}
