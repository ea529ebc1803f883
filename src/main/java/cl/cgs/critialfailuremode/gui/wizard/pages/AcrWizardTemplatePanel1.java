/*
 * A wizard page panel that shows the problem summary text and thumbnails of the attached images
 * side by side in a split pane, with a second card holding a table, and registers the text and
 * thumbnails as exportable items. The constructor pulls everything from the context's page-1
 * panel: its summary, its images and its table model. Each thumbnail opens its own modal full-size
 * viewer on mouse press. The Detalle and back buttons switch cards through showCard, which also
 * toggles whether the page-1 table model is editable, and the include check box forwards its state
 * to setExport.
 */
package cl.cgs.critialfailuremode.gui.wizard.pages;

import cl.cgs.critialfailuremode.gui.wizard.context.AcrWizardContext;
import cl.cgs.critialfailuremode.gui.wizard.models.AcrWizModelPage1;
import cl.cgs.critialfailuremode.gui.wizard.template.AcrWizardTemplatePanelAbstract;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.WrapLayout;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Clase Principal para contener todas las subvista, parte 1
 *
 */
public class AcrWizardTemplatePanel1 extends AcrWizardTemplatePanelAbstract {

    /**
     * Also used after construction: showCard reads the page-1 table model from it on every card
     * switch, and createListImages takes the viewer's owner window from it.
     */
    private final AcrWizardContext context;

    /**
     * Used both to register the cards in initCard and as case labels in showCard, which works
     * because they are constant expressions.
     */
    private final String CARD_MAIN = "CARD_MAIN";
    private final String CARD_DETAILS = "CARD_DETAILS";

    /**
     * Stays null when the images given are null or empty, which the constructor checks to decide
     * whether it must register exportables itself. Holds the 100x100 copies that get exported, not
     * the originals.
     */
    private List<BufferedImage> listImages;
    
    /**
     * The last summary passed to setData; it is exported ahead of the thumbnails.
     */
    private String resume;

    /**
     * Constructor for Class, Set First AcrWizardContext
     *
     * @param context
     */
    public AcrWizardTemplatePanel1(AcrWizardContext context) {
        // initComponents must run first because every later call uses the components it creates.
        // The final check covers the case where createListImages returned early and so never
        // registered the summary.
        super(1);
        this.context = context;
        initComponents();
        i18n();
        initMyComponents();
        setDividerLocation();
        setData(context);
        updateSize();
        initCard();
        if (listImages == null) {
            setExportables();
        }
    }

    /**
     * Traducir Componentes
     */
    private void i18n() {
        checkInclude.setText(Keys.get("Incluir"));
        labelTitle.setText("<html><b>" + Keys.get("Descripcion_del_problema") + "</b></html>");
        labelstand.setText("<html><b>" + Keys.get("Antecedentes_adjuntos") + "</b></html>");
        buttonBack.setText(Keys.get("Volver"));
        buttonDetalle.setText(Keys.Detalle);

    }

    /**
     * Runs after i18n and adds the rotated side title, the black header strips and the read-only
     * text area style. The 0.5 resize weight shares extra width evenly between the two sides of
     * the split.
     */
    private void initMyComponents() {
        AcrWizardRotatedPanel rotatedTitle = new AcrWizardRotatedPanel(1, Keys.get("Definicion_del_problema"));
        westPanel.add(rotatedTitle);
        panelDestitle.setBackground(Color.black);
        panelEstanTitle.setBackground(Color.black);
        checkInclude.setSelected(true);
        labelTitle.setForeground(Color.white);
        labelstand.setForeground(Color.white);
        txtAreaMain.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 11));
        txtAreaMain.setBorder(BorderFactory.createLineBorder(Color.white));
        txtAreaMain.setBackground(new java.awt.Color(240, 240, 240));
        txtAreaMain.setEditable(false);
        contSplitPane.setDividerSize(1);
        contSplitPane.setResizeWeight(0.5);
    }

    /**
     * Uses the larger of the two current heights: a 120 px text area and an 80 px image panel give
     * a split pane height of 120. The image panel's generated FlowLayout is then replaced by
     * WrapLayout.
     */
    private void updateSize() {
        int txtHei = txtAreaMain.getHeight();
        int imgHei = panelEstanImages.getHeight();
        int maxHei = (txtHei > imgHei) ? txtHei : imgHei;
        contSplitPane.setSize(1960, maxHei);
        panelEstanImages.setLayout(new WrapLayout());
    }

    private void checkWid() {
        if (getWidth() > 1280) {
            setSize(1280, getHeight());
        }
    }

    /**
     * Para guardar elementos exportables en PDF
     */
    private void setExportables() {
        // This is called from createListImages when images exist, otherwise from the constructor,
        // so the summary and each thumbnail are added to the exportables once.
        addExportableItem(resume);
        if (listImages != null) {
            for (BufferedImage image : listImages) {
                addExportableItem(image);
            }
        }
    }

    /**
     * Crea Set de JLabels con las imagenes cargadas, Lista de imagenes en
     * Exportables
     *
     * @param images
     */
    private void createListImages(List<BufferedImage> images) {
        // Null or empty input leaves listImages untouched and skips registering exportables here,
        // so the constructor does it.
        if (images == null || images.isEmpty()) {
            return;
        }
        // Each call starts a new list.
        listImages = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            // One viewer per image, created now and owned by the wizard's parent dialog, so each
            // press on a label shows the same dialog again.
            AcrWizardTemplate1Image panelImage = new AcrWizardTemplate1Image(context.getParentDialog(), images.get(i));
            // Two scaled copies are made: the BufferedImage from resizeImg is kept for export,
            // while the label shows the Image from getScaledInstance. Both are forced to 100x100
            // whatever the source's aspect ratio.
            listImages.add(resizeImg(images.get(i), 100, 100));
            java.awt.Image image = images.get(i).getScaledInstance(100, 100, Image.SCALE_DEFAULT);
            JLabel lab = new JLabel(new ImageIcon(image));
            panelEstanImages.add(lab);
            lab.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    // The viewer is application modal, so this call returns only after it is
                    // closed.
                    panelImage.setVisible(true);
                }

            });
        }
        // Makes the panel lay out the labels just added.
        panelEstanImages.revalidate();
        setExportables();
    }

    /**
     * Draws the whole source onto a new newW x newH image with bilinear interpolation, ignoring
     * aspect ratio: a 300x150 image becomes 100x100, squeezed horizontally. The source image type
     * is kept unless it is TYPE_CUSTOM.
     */
    public static BufferedImage resizeImg(BufferedImage img, int newW, int newH) {
        int w = img.getWidth();
        int h = img.getHeight();
        // TYPE_CUSTOM cannot be used to create a new image
        int type = img.getType() == BufferedImage.TYPE_CUSTOM ? BufferedImage.TYPE_INT_ARGB : img.getType();
        BufferedImage dimg = new BufferedImage(newW, newH, type);
        Graphics2D g = dimg.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
                RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        // The source rectangle 0,0 to w,h maps onto 0,0 to newW,newH, which is what does the
        // scaling.
        g.drawImage(img, 0, 0, newW, newH, 0, 0, w, h, null);
        g.dispose();
        return dimg;
    }

    private void initCard() {
        // The generated code registered panelMain and panelTable as "card2" and "card3"; removing
        // and re-adding them under CARD_MAIN and CARD_DETAILS lets showCard find them by these
        // names. panelTable is now added first, so CardLayout would show it; showCard(CARD_MAIN)
        // makes the main card visible instead.
        panelCards.removeAll();
        panelCards.add(panelTable, CARD_DETAILS);
        panelCards.add(panelMain, CARD_MAIN);
        showCard(CARD_MAIN);
    }

    public final void setData(AcrWizardContext context) {
        // The cast throws ClassCastException if the context's page at that number is another type.
        // The table header is styled to match the black title strips, and the viewport is sized to
        // the table's preferred size.
        AcrWizardPanelPage1 page1 = (AcrWizardPanelPage1) context.getPage(AcrWizardPanelPage1.PANEL_NUMBER);
        this.setData(page1.getTitulo(), page1.getResumenFenomeno(), page1.getListImages());
        AcrWizModelPage1 tableModel = page1.getTableModel();
        table.setModel(tableModel);
        table.getTableHeader().setOpaque(false);
        table.getTableHeader().setBackground(Color.BLACK);
        table.getTableHeader().setForeground(Color.WHITE);
        table.getTableHeader().setFont(new Font("Tahoma", Font.BOLD, 11));
        table.setPreferredScrollableViewportSize(table.getPreferredSize());
    }

    /**
     * Contains May Information For Template Page, Can be add manually or by
     * Reading corresponding context
     *
     * @param title
     * @param resume
     * @param images
     */
    public void setData(String title, String resume, List<BufferedImage> images) {
        // append adds to any text already present, so each call to this method extends the summary
        // shown.
        txtAreaMain.append(resume);
        txtAreaMain.setLineWrap(true);
        this.resume = resume;
        createListImages(images);

    }

    /**
     * Metodo para mostrar la tarjeta seleccionada
     *
     * @param name
     */
    public void showCard(String name) {
        // Assumes panelCards still has the CardLayout set in initComponents. A name matching
        // neither constant changes nothing. The main card makes the page-1 table model editable,
        // the details card makes it read-only.
        CardLayout layout = (CardLayout) panelCards.getLayout();
        AcrWizardPanelPage1 page1 = (AcrWizardPanelPage1) context.getPage(AcrWizardPanelPage1.PANEL_NUMBER);
        AcrWizModelPage1 tableModel = page1.getTableModel();

        switch (name) {
            case CARD_MAIN:
                tableModel.setIsEditable(true);
                layout.show(panelCards, CARD_MAIN);
                break;
            case CARD_DETAILS:
                tableModel.setIsEditable(false);
                layout.show(panelCards, CARD_DETAILS);
                break;
        }
    }

    /**
     * Para ubicar elsplit pane a la mitad
     */
    private void setDividerLocation() {
        // Deferred with invokeLater so the width is read when the queued task runs instead of
        // during construction; a width of 800 puts the divider at 400.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                contSplitPane.setDividerLocation(contSplitPane.getSize().width / 2);
            }
        });
    }

    /**
     * This method is called from within the constructor to initialize the
     * form. WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        westPanel = new javax.swing.JPanel();
        panelCards = new javax.swing.JPanel();
        panelMain = new javax.swing.JPanel();
        panelInclude = new javax.swing.JPanel();
        checkInclude = new javax.swing.JCheckBox();
        contSplitPane = new javax.swing.JSplitPane();
        panelDescripcion = new javax.swing.JPanel();
        panelDestitle = new javax.swing.JPanel();
        labelTitle = new javax.swing.JLabel();
        panelDesProblema = new javax.swing.JPanel();
        jScrollPane2 = new javax.swing.JScrollPane();
        txtAreaMain = new javax.swing.JTextArea();
        panelEstandares = new javax.swing.JPanel();
        panelEstanTitle = new javax.swing.JPanel();
        labelstand = new javax.swing.JLabel();
        panelEstanImages = new javax.swing.JPanel();
        panelBottom = new javax.swing.JPanel();
        buttonDetalle = new javax.swing.JButton();
        panelTable = new javax.swing.JPanel();
        jScrollPane3 = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        jPanel1 = new javax.swing.JPanel();
        buttonBack = new javax.swing.JButton();

        setLayout(new java.awt.BorderLayout());

        westPanel.setLayout(new javax.swing.BoxLayout(westPanel, javax.swing.BoxLayout.X_AXIS));
        add(westPanel, java.awt.BorderLayout.WEST);

        panelCards.setLayout(new java.awt.CardLayout());

        panelMain.setLayout(new java.awt.BorderLayout());

        panelInclude.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        checkInclude.setText("Incluir");
        checkInclude.setToolTipText(Keys.get("Incluir_esta_vista_en_el_template_final"));
        checkInclude.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkIncludeActionPerformed(evt);
            }
        });
        panelInclude.add(checkInclude);

        panelMain.add(panelInclude, java.awt.BorderLayout.NORTH);

        panelDescripcion.setLayout(new java.awt.BorderLayout());

        panelDestitle.setLayout(new javax.swing.BoxLayout(panelDestitle, javax.swing.BoxLayout.LINE_AXIS));

        labelTitle.setText("jLabel1");
        panelDestitle.add(labelTitle);

        panelDescripcion.add(panelDestitle, java.awt.BorderLayout.NORTH);

        panelDesProblema.setLayout(new javax.swing.BoxLayout(panelDesProblema, javax.swing.BoxLayout.LINE_AXIS));

        txtAreaMain.setColumns(20);
        txtAreaMain.setRows(5);
        jScrollPane2.setViewportView(txtAreaMain);

        panelDesProblema.add(jScrollPane2);

        panelDescripcion.add(panelDesProblema, java.awt.BorderLayout.CENTER);

        contSplitPane.setLeftComponent(panelDescripcion);

        panelEstandares.setLayout(new java.awt.BorderLayout());

        panelEstanTitle.setLayout(new javax.swing.BoxLayout(panelEstanTitle, javax.swing.BoxLayout.LINE_AXIS));

        labelstand.setText("jLabel1");
        panelEstanTitle.add(labelstand);

        panelEstandares.add(panelEstanTitle, java.awt.BorderLayout.NORTH);

        panelEstanImages.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.TRAILING));
        panelEstandares.add(panelEstanImages, java.awt.BorderLayout.CENTER);

        contSplitPane.setRightComponent(panelEstandares);

        panelMain.add(contSplitPane, java.awt.BorderLayout.CENTER);

        java.awt.FlowLayout flowLayout1 = new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT);
        flowLayout1.setAlignOnBaseline(true);
        panelBottom.setLayout(flowLayout1);

        buttonDetalle.setText("Detalle");
        buttonDetalle.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonDetalleActionPerformed(evt);
            }
        });
        panelBottom.add(buttonDetalle);

        panelMain.add(panelBottom, java.awt.BorderLayout.SOUTH);

        // These card names are dropped when initCard removes and re-adds the panels.
        panelCards.add(panelMain, "card2");

        panelTable.setLayout(new java.awt.BorderLayout());

        // A placeholder model, replaced by setData with the page-1 table model.
        table.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        jScrollPane3.setViewportView(table);

        panelTable.add(jScrollPane3, java.awt.BorderLayout.CENTER);

        jPanel1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonBack.setText("<Volver>");
        buttonBack.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonBackActionPerformed(evt);
            }
        });
        jPanel1.add(buttonBack);

        panelTable.add(jPanel1, java.awt.BorderLayout.SOUTH);

        panelCards.add(panelTable, "card3");

        add(panelCards, java.awt.BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents

    private void buttonDetalleActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonDetalleActionPerformed
        showCard(CARD_DETAILS);
    }//GEN-LAST:event_buttonDetalleActionPerformed

    private void checkIncludeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_checkIncludeActionPerformed
        // The box starts selected in initMyComponents; each toggle passes the new state to
        // setExport.
        setExport(checkInclude.isSelected());
    }//GEN-LAST:event_checkIncludeActionPerformed

    private void buttonBackActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonBackActionPerformed
        showCard(CARD_MAIN);
    }//GEN-LAST:event_buttonBackActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonBack;
    private javax.swing.JButton buttonDetalle;
    private javax.swing.JCheckBox checkInclude;
    private javax.swing.JSplitPane contSplitPane;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JLabel labelTitle;
    private javax.swing.JLabel labelstand;
    private javax.swing.JPanel panelBottom;
    private javax.swing.JPanel panelCards;
    private javax.swing.JPanel panelDesProblema;
    private javax.swing.JPanel panelDescripcion;
    private javax.swing.JPanel panelDestitle;
    private javax.swing.JPanel panelEstanImages;
    private javax.swing.JPanel panelEstanTitle;
    private javax.swing.JPanel panelEstandares;
    private javax.swing.JPanel panelInclude;
    private javax.swing.JPanel panelMain;
    private javax.swing.JPanel panelTable;
    private javax.swing.JTable table;
    private javax.swing.JTextArea txtAreaMain;
    private javax.swing.JPanel westPanel;
    // End of variables declaration//GEN-END:variables
}
