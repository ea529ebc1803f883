/*
 * Builds the fourth template view: a black title bar over a still picture of the Ishikawa diagram,
 * with a rotated side title about direct causes. The constructor builds the layout, localizes
 * texts and adds colours and the side title. It then takes the diagram panel from the context's
 * Ishikawa page, paints it off-screen into a BufferedImage shown in a JLabel, and registers a
 * second painting as the exportable item. createImage does the painting for both uses: it forces
 * an 800×340 size and prints the panel into an RGB image. The "Include" checkbox forwards its
 * state to setExport.
 */
package cl.cgs.critialfailuremode.gui.wizard.pages;

import cl.cgs.critialfailuremode.gui.wizard.context.AcrWizardContext;
import cl.cgs.critialfailuremode.gui.wizard.template.AcrWizardPanelPageInterface;
import cl.cgs.critialfailuremode.gui.wizard.template.AcrWizardTemplatePanelAbstract;
import cl.cgs.rmes.utilities.Keys;
import cl.sytenix.ishikawa.diagrama.JPanelIshikawa;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class AcrWizardTemplatePanel4 extends AcrWizardTemplatePanelAbstract {

    /**
     * Supplies both the Ishikawa page (getIshikawaPanel) and the page stored under
     * AcrWizardPanelPage4.PANEL_NUMBER.
     */
    private final AcrWizardContext wizardContext;

    /**
     * initComponents must come first, since the later steps use its fields. initIshikawaPanel runs
     * last among the content steps and fills panelDiagramaIshikawa.
     */
    public AcrWizardTemplatePanel4(AcrWizardContext wizContext) {
        super(4);
        this.wizardContext = wizContext;
        initComponents();
        i18n();
        initData();
        initIshikawaPanel();
        checkWid();

    }

    private void i18n() {
        labeltitle.setText("<html><b>" + Keys.get("Diagrama_de_Ishikawa") + "</b></html>");
        checkInclude.setText(Keys.get("Incluir"));
    }

    private void initData() {
        setBorder(BorderFactory.createMatteBorder(1, 0, 1, 0, Color.BLACK));
        AcrWizardRotatedPanel rotatedTitle = new AcrWizardRotatedPanel(4, "<html><div style=\"text-align: center;\">" + Keys.get("Identificacion_de_causas_directas") + "<br/>" + Keys.get("Identificar_todas_las_potenciales_causas_directas_del_problema") + "</div></html>");
        checkInclude.setSelected(true);
        panelWest.add(rotatedTitle);
        titlePanel.setBackground(Color.black);
        labeltitle.setForeground(Color.white);

    }

    /**
     * getIshikawaPanel must return an AcrWizardPanelPage4, or the cast throws ClassCastException.
     */
    private void initIshikawaPanel() {
        AcrWizardPanelPageInterface pageIshikawa = wizardContext.getIshikawaPanel();
        ishikawa = ((AcrWizardPanelPage4) pageIshikawa).getIshikawaPanel();

        // Panel temporal como contenedor del Ishikawa antes de llamar a addNotify
        JPanel panelTemp = new JPanel();
        // In Swing, adding a component to a new container removes it from its previous parent.
        panelTemp.add(ishikawa);
        // addNotify makes the diagram displayable as if it were on screen, so printAll in
        // createImage has a realized component to paint.
        ishikawa.addNotify();
        // Only a snapshot image of the inner diagram component is shown here, so the diagram stays
        // in the Ishikawa panel.
        panelDiagramaIshikawa.add(new JLabel(new ImageIcon(createImage(ishikawa.getDiagramaIshikawa()))));
        
        // The export image is produced only when that page really is an AcrWizardPanelPage4;
        // otherwise this view registers no exportable item, though the on-screen picture above is
        // still built.
        if(wizardContext.getPage(AcrWizardPanelPage4.PANEL_NUMBER) instanceof AcrWizardPanelPage4){
            AcrWizardPanelPage4 page4 = (AcrWizardPanelPage4)wizardContext.getPage(AcrWizardPanelPage4.PANEL_NUMBER);
            addExportableItem(createImage(page4.getIshikawaPanel().getDiagramaIshikawa()));
        }

    }

    /**
     * The panel passed in is resized as a side effect. With the fixed 800×340 size, w=800 and
     * h=340, so the image is always 800×340 whatever the panel's earlier size.
     */
    public BufferedImage createImage(JPanel panel) {
        panel.setSize(800, 340);

        int w = panel.getWidth();
        int h = panel.getHeight();
        // TYPE_INT_RGB has no alpha, so any pixel the panel does not paint stays black.
        BufferedImage bi = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = bi.createGraphics();
        // printAll paints the panel and all its children into the image's graphics, whether or not
        // they are showing.
        panel.printAll(g);
        return bi;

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

        panelWest = new JPanel();
        mainPanel = new JPanel();
        panelInclude = new JPanel();
        checkInclude = new JCheckBox();
        panelCenter = new JPanel();
        titlePanel = new JPanel();
        labeltitle = new JLabel();
        panelDiagramaIshikawa = new JPanel();

        setLayout(new BorderLayout());

        panelWest.setLayout(new BoxLayout(panelWest, BoxLayout.X_AXIS));
        add(panelWest, BorderLayout.WEST);

        mainPanel.setLayout(new BorderLayout());

        panelInclude.setLayout(new FlowLayout(FlowLayout.RIGHT));

        checkInclude.setText("Incluir");
        checkInclude.setToolTipText(Keys.get("Incluir_esta_vista_en_el_template_final"));
        checkInclude.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                checkIncludeActionPerformed(evt);
            }
        });
        panelInclude.add(checkInclude);

        mainPanel.add(panelInclude, BorderLayout.NORTH);

        panelCenter.setLayout(new BorderLayout());

        // Fixed placeholder; i18n replaces it with the bold translated title.
        labeltitle.setText("Diagrama de Ishikawa");
        titlePanel.add(labeltitle);

        panelCenter.add(titlePanel, BorderLayout.NORTH);
        panelCenter.add(panelDiagramaIshikawa, BorderLayout.CENTER);

        mainPanel.add(panelCenter, BorderLayout.CENTER);

        add(mainPanel, BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Copies the checkbox's new state into the base class's export flag on each user click.
     */
    private void checkIncludeActionPerformed(ActionEvent evt) {//GEN-FIRST:event_checkIncludeActionPerformed
        setExport(checkInclude.isSelected());
    }//GEN-LAST:event_checkIncludeActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JPanelIshikawa ishikawa;
    private JCheckBox checkInclude;
    private JLabel labeltitle;
    private JPanel mainPanel;
    private JPanel panelCenter;
    private JPanel panelDiagramaIshikawa;
    private JPanel panelInclude;
    private JPanel panelWest;
    private JPanel titlePanel;
    // End of variables declaration//GEN-END:variables
}
