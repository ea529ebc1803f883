/*
 * Builds the first page of a wizard, with a header holding the title, the failure-mode name, a
 * help toggle and an include checkbox, and two tabs below it. The first tab holds a four-column
 * table and a summary text area, and the second holds image thumbnails. On construction the table
 * model and the saved image names are read from the shared AcrWizardContext, and saveData writes
 * them back. Picked images are decoded, shown as 200x200 tiles, copied into ./img/acr and recorded
 * by their stored name. restoreSavedImages uses those names to rebuild the tiles. A CardLayout
 * switches between the table alone and a split pane that puts help beside the table.
 */
package cl.cgs.critialfailuremode.gui.wizard.pages;

import cl.cgs.critialfailuremode.gui.wizard.context.AcrWizardContext;
import cl.cgs.critialfailuremode.gui.wizard.models.AcrWizModelPage1;
import cl.cgs.critialfailuremode.gui.wizard.template.AcrWizardPanelPageInterface;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.LimitedCharacterRow;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.components.WrapLayout;
import cl.cgs.rmes.utilities.listeners.mouse.ListenerMouseChangeCursorHandOverTable;
import cl.cgs.rmes.utilities.listeners.mouse.ListenerMouseChangeCursorOnHover;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.action.TableColumnManagerAction;
import cl.cgs.rmes.utilities.table.action.TableExportCsvAction;
import cl.cgs.rmes.utilities.table.action.TableSearchAction;
import cl.cgs.rmes.utilities.table.action.TableSelectAllAction;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.DefaultTableModel;

/**
 * Panel diseñado específicamente para actuar como panel numero 1 en
 * las guias.
 */
@SuppressWarnings("serial")
public class AcrWizardPanelPage1 extends JPanel implements AcrWizardPanelPageInterface {

    private static final PluginLogger log = PluginServices.getLogger(AcrWizardPanelPage1.class);
    private final AcrWizardContext contextWizard;
    /**
     * Whether this page goes into the final template. It starts true, initCheckInclude copies it
     * to the checkbox, and setShowPanel keeps flag and checkbox equal.
     */
    private transient boolean showPanel = true;
    public static final int PANEL_NUMBER = 1;
    /**
     * Either the context's existing model or a new one, set on table1 in initTable. saveData hands
     * this same instance back to the context, so table edits carry over.
     */
    private AcrWizModelPage1 model;

    /**
     * Decoded full-size images in the order they were added. Its size is what loadImages compares
     * against the limit of 10.
     */
    private final transient List<BufferedImage> listImages;
    /**
     * File names inside ./img/acr, and the only image data that saveData stores. Each successful
     * read adds one entry here and one to listImages, and clearImages empties both lists together.
     */
    private final List<String> listImagesName;
    /**
     * False while the main card is shown. showHelp flips it on each press of the "?" button.
     */
    private boolean showHelp = false;

    /**
     * Creates new form AcrWizardPanelPage1
     *
     * @param contextWizard contexto compartido del asistente
     */
    public AcrWizardPanelPage1(AcrWizardContext contextWizard) {
        listImagesName = new ArrayList<>();
        // Must run first, because i18n and every later step use the widgets it creates.
        initComponents();
        i18n();
        // Assigned before initTable, setPopups and restoreSavedImages, which all read the context.
        this.contextWizard = contextWizard;

        listImages = new ArrayList<>();
        // Syncs the checkbox with the initial showPanel value of true.
        initCheckInclude();

        txtResume.setLineWrap(true);
        txtResume.setWrapStyleWord(true);
        labelTitle.setText(getTitulo());

        if (this.contextWizard != null) {
            labelFm.setText(this.contextWizard.getFailureMode().getName());
        }
        // Only schedules the divider placement. The size it uses is read later on the event
        // thread.
        setDividerLocation();
        initTable();

        // Runs after initComponents has created panelImages, because the thumbnails are added to
        // it.
        restoreSavedImages();

        // Replaces the placeholder cards "aaa" and "card3" from initComponents with the names that
        // showCard switches on.
        initCards();

        initHelp();

        // Replaces the FlowLayout that initComponents set on panelImages. Tiles already added by
        // restoreSavedImages are positioned by the new layout at the next layout pass.
        panelImages.setLayout(new WrapLayout(FlowLayout.LEFT, 10, 10));

        txtResume.addMouseListener(new ListenerMouseChangeCursorOnHover(txtResume, 12, true));
        // Hand cursor over columns 1 to 3, which are the columns that initMyComponents gives
        // length-limited editors.
        table1.addMouseMotionListener(new ListenerMouseChangeCursorHandOverTable(table1, new int[]{1, 2, 3}));
    }

    /**
     * Traduccion
     */
    private void i18n() {

        // Replaces the placeholder texts that initComponents set on these widgets.
        checkInclude.setText(Keys.get("Incluir"));
        jLabel1.setText(Keys.get("Seleccione_las_imagenes_mas_comunes"));
        labelResumenFenomeno.setText(Keys.get("Resumen_del_Fenomeno"));
    }

    /**
     * Reads each stored name from ./img/acr, relative to the working directory. A missing file is
     * skipped without a message, so it gets no entry in either list and is absent from the next
     * saveData. Read errors are logged, and the loop continues with the next name.
     */
    private void restoreSavedImages() {
        for (String fileName : this.contextWizard.getPage1_listImagesFiles()) {

            try {
                File file = new File("./img/acr", fileName);
                if (file.exists()) {
                    BufferedImage img = ImageIO.read(file);
                    listImages.add(img);

                    log.debug("Buscando img: " + file.getPath());

                    // Crear Image escalada u otra Image a partir de file.
                    Image image = img.getScaledInstance(200, 200, Image.SCALE_FAST);
                    // getScaledInstance(200, 200) ignores the aspect ratio. An 800x400 image is
                    // shrunk four times across and twice down into a 200x200 tile, and the
                    // preferred size matches that tile.
                    ImagePanel imagePanel = new ImagePanel(image, file);
                    imagePanel.setPreferredSize(new Dimension(200, 200));
                    panelImages.add(imagePanel);

                    // Added only after a successful read, so the name list grows in step with
                    // listImages.
                    listImagesName.add(fileName);
                }
            } catch (IOException e) {
                log.error(e);
            }
        }
    }

    @Override
    public void saveData() {
        this.contextWizard.setPage1_tableModel(model);
        // Passes the panel's own list object to the context.
        this.contextWizard.setPage1_listImagesFiles(listImagesName);
    }

    /**
     * Class utilizada para dibujar las imagenes
     */
    private class ImagePanel extends JPanel {

        private Image image;
        private File file;

        public ImagePanel(Image image, File file) {
            this.image = image;
            this.file = file;
        }

        @Override
        protected void paintComponent(Graphics g) {
            super.paintComponent(g); // Llama al método paintComponent de la clase base.
            g.drawImage(image, 0, 0, null); // Dibuja la imagen en la posición (0, 0) del panel.
        }
    }

    @Override
    public boolean showPanel() {
        return showPanel;
    }

    @Override
    public int getPanelNumber() {
        return PANEL_NUMBER;
    }

    @Override
    public String getPanelNumberAsString() {
        // For this page the result is "1".
        return Integer.toString(getPanelNumber());
    }

    private void initCheckInclude() {
        checkInclude.setSelected(showPanel());

    }

    /**
     * Configura la cabecera de la tabla y los editores de sus columnas
     */
    private void initMyComponents() {
        table1.getTableHeader().setOpaque(false);
        table1.getTableHeader().setBackground(Color.BLACK);
        table1.getTableHeader().setForeground(Color.WHITE);
        table1.getTableHeader().setFont(new Font("Tahoma", Font.BOLD, 11));

        // The clear button's text is set here, not in i18n, replacing "jButton1" from
        // initComponents.
        buttonClearImg.setText(Keys.get("Borrar_imagenes"));

        //Textos con longitud limitada
        JTextField txtCol1 = new JTextField();
        JTextField txtCol2 = new JTextField();
        JTextField txtCol3 = new JTextField();
        // Limits of 130, 75 and 35 characters for columns 1, 2 and 3. Column 0 keeps the table's
        // default editor.
        txtCol1.setDocument(new LimitedCharacterRow(130));
        txtCol2.setDocument(new LimitedCharacterRow(75));
        txtCol3.setDocument(new LimitedCharacterRow(35));

        // getColumn throws ArrayIndexOutOfBoundsException if the model has fewer than four
        // columns, so AcrWizModelPage1 must provide at least four.
        table1.getColumnModel().getColumn(1).setCellEditor(new DefaultCellEditor(txtCol1));
        table1.getColumnModel().getColumn(2).setCellEditor(new DefaultCellEditor(txtCol2));
        table1.getColumnModel().getColumn(3).setCellEditor(new DefaultCellEditor(txtCol3));
    }

    /**
     * Attaches a right-click menu with select-all, CSV export, column manager and search. The
     * search action gets the wizard's parent dialog and the indexes of the columns it searches.
     */
    private void setPopups(JTable table, int[] cols) {
        TableSearchAction searchAction = new TableSearchAction(contextWizard.getParentDialog(), table, cols, false);

        JPopupMenu popupTable = new JPopupMenu();
        popupTable.add(new TableSelectAllAction(table));
        popupTable.add(new TableExportCsvAction(table));
        popupTable.add(new TableColumnManagerAction(table));
        popupTable.add(searchAction);
        popupTable.add(new JSeparator());
        table.setComponentPopupMenu(popupTable);

        UtilitiesGUI.addShortcut(table, searchAction, KeyEvent.VK_UNDEFINED);
    }

    /**
     * Obtiene el TableModel guardado en el contexto o crea uno nuevo, y
     * configura la tabla con el.
     */
    private void initTable() {

        // Reusing the context's model means that returning to this page shows the rows entered
        // earlier.
        model = contextWizard.getPage1_tableModel();
        if (model == null) {
            model = new AcrWizModelPage1();
        }
        table1.setModel(model);
        // With auto-resize off, columns keep their configured widths instead of being squeezed
        // into the viewport, and the scroll pane scrolls sideways.
        table1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        TableUtilities.configure(table1, new int[]{71, 600, 380, 190});
        // Must follow setModel. Setting a model rebuilds the column model, which would discard any
        // cell editors installed before it.
        initMyComponents();

        // All four columns are searchable, and column 0 is included here even though it has no
        // custom editor.
        setPopups(table1, new int[]{0, 1, 2, 3});
    }

    /**
     * Carga en el panel el contenido para ayudar a llenar la tabla
     */
    private void initHelp() {
        AcrWizHelpPage1 help = new AcrWizHelpPage1();
        panelHelp.add(help);
    }

    /**
     * Registra las tarjetas de ayuda y principal, y muestra la principal
     */
    private void initCards() {
        // Clearing first removes the cards that initComponents registered as "aaa" and "card3", so
        // each component is left with only its new name.
        panelCard.removeAll();

        panelCard.add(panelSplit, "CARD_HELP");
        panelCard.add(panelMain, "CARD_MAIN");
        showCard("CARD_MAIN");
    }

    /**
     * Muestra el panel deseado en el panel del CardLayout
     *
     * @param nombre
     */
    public void showCard(String nombre) {
        // panelTable can have only one parent. Both hosts are therefore emptied, and it is then
        // added to panelMain for the main card or to panelLeft, the split's left side next to
        // help. Any other name leaves both hosts empty and the shown card unchanged, so the table
        // disappears.
        panelMain.removeAll();
        panelLeft.removeAll();

        // The cast relies on the CardLayout that initComponents set on panelCard.
        CardLayout layout = (CardLayout) panelCard.getLayout();

        switch (nombre) {
            case "CARD_MAIN":
                panelMain.add(panelTable);
                layout.show(panelCard, nombre);
                break;
            case "CARD_HELP":
                panelLeft.add(panelTable);
                layout.show(panelCard, nombre);
                break;
        }
    }

    /**
     * Muestra o oculta el panel de ayuda a un lado del principal
     */
    public void showHelp() {
        // The first press shows help beside the table and the next press returns to the table
        // alone.
        showHelp = !showHelp;
        if (showHelp) {
            showCard("CARD_HELP");
        } else {
            showCard("CARD_MAIN");
        }
    }

    private void setDividerLocation() {
        // Deferred so that it runs after the current event. If the split pane has been laid out by
        // then, a width of 1000 puts the divider at 500. If it has not been laid out, the width is
        // 0 and so is the divider.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                panelSplit.setDividerLocation(panelSplit.getSize().width / 2);
            }
        });
    }

    @Override
    public String getTitulo() {
        return Keys.get("Descripcion_del_problema");
    }

    public String getResumenFenomeno() {
        // The summary is overwritten with the model's getResume on every table property change, so
        // text typed directly here can be replaced.
        return txtResume.getText();
    }

    public List<BufferedImage> getListImages() {
        // Returns the live list, so callers see later additions and clearImages.
        return listImages;
    }

    public AcrWizModelPage1 getTableModel() {
        return model;
    }

    private void loadImages() {
        // Opens at the last folder in Configuration. The all-files filter is turned off, so only
        // suffixes that ImageIO can read are listed. Several files can be chosen at once.
        final JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.setAcceptAllFileFilterUsed(false);
        fc.setMultiSelectionEnabled(true);
        FileFilter filterImgs = new FileNameExtensionFilter(Keys.get("Imagenes"), ImageIO.getReaderFileSuffixes());
        fc.setFileFilter(filterImgs);

        // Any result except approve, including cancel or closing the dialog, returns with nothing
        // changed.
        int option = fc.showSaveDialog(this);
        if (option != JFileChooser.APPROVE_OPTION) {
            return;
        }

        for (File file : fc.getSelectedFiles()) {

            // Limitar la cantidad de imagenes permitidas
            if (listImages.size() >= 10) {
                JOptionPane.showMessageDialog(this, Keys.get("El_maximo_de_imagenes_permitidas_es_10"));
                break;
            }

            try {
                BufferedImage img = ImageIO.read(file);
                // ImageIO.read returns null when no installed reader recognizes the file. Throwing
                // sends that case to the same error message, before anything has been added.
                if (img == null) {
                    throw new IOException();
                }
                listImages.add(img);

                // Crear Image escalada u otra Image a partir del archivo.
                Image image = img.getScaledInstance(200, 200, Image.SCALE_FAST);
                ImagePanel imagePanel = new ImagePanel(image, file);
                imagePanel.setPreferredSize(new Dimension(200, 200));
                panelImages.add(imagePanel);

                // The copy is what restoreSavedImages reads back later. The stored name is derived
                // from the source path, so two sources with the same name map to separate files.
                copyImagesToHome(file);
                listImagesName.add(homeImageName(file));

            } catch (IOException e) {
                JOptionPane.showMessageDialog(this, Keys.get("Error_al_leer_el_archivo"));
            }
        }
        // Run once after the loop, so that all new tiles are laid out and drawn together.
        panelImages.repaint();
        panelImages.revalidate();
    }

    /**
     * Name of the copy in ./img/acr: a tag from the source path followed by the file's own name.
     */
    private static String homeImageName(File file) {
        // Integer.toHexString writes a negative hash as its two's-complement digits, so the prefix
        // never has a minus sign. Picking the same source file twice gives the same name, so the
        // copy is overwritten and listImagesName holds that name twice.
        return Integer.toHexString(file.getAbsolutePath().hashCode()) + "_" + file.getName();
    }

    /**
     * Copies the file into ./img/acr under the name from homeImageName, replacing any existing
     * file with that name. mkdir creates only the last folder level, so ./img must already exist.
     */
    private void copyImagesToHome(File file) {
        try {
            File fileImgAcr = new File("./img/acr");
            if (!fileImgAcr.exists()) {
                if (!fileImgAcr.mkdir()) {
                    // Returns without copying after the message. loadImages still records the name
                    // it computed.
                    Utilities.showError(this, "No se pudo crear la carpeta para imagenes. Por favor consulte con el administrador");
                    return;
                }
            }

            InputStream in = new FileInputStream(file);
            // Overwrites any existing file with that name, because FileOutputStream truncates it.
            OutputStream out = new FileOutputStream(new File(fileImgAcr, homeImageName(file)));

            // Copiar el contenido del archivo de entrada al archivo de salida.
            byte[] buf = new byte[1024];
            int len;
            // Copies in chunks of up to 1024 bytes until read returns -1 at end of file. The last
            // chunk may be shorter, which is why only len bytes are written.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }

            // Cerrar los flujos de entrada y salida.
            in.close();
            out.close();

        } catch (FileNotFoundException ex) {
            Utilities.showException(contextWizard.getParentDialog(), ex);
        } catch (IOException ex) {
            Utilities.showException(contextWizard.getParentDialog(), ex);
        }
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel11 = new JPanel();
        jPanel3 = new JPanel();
        jPanel7 = new JPanel();
        labelTitle = new JLabel();
        jPanel6 = new JPanel();
        labelFm = new JLabel();
        jPanel5 = new JPanel();
        jButton2 = new JButton();
        checkInclude = new JCheckBox();
        jTabbedPane1 = new JTabbedPane();
        panelCard = new JPanel();
        panelSplit = new JSplitPane();
        panelLeft = new JPanel();
        panelTable = new JPanel();
        jScrollPane3 = new JScrollPane();
        table1 = new JTable();
        jPanel8 = new JPanel();
        labelResumenFenomeno = new JLabel();
        jScrollPane1 = new JScrollPane();
        txtResume = new JTextArea();
        panelHelp = new JPanel();
        panelMain = new JPanel();
        panelsouth = new JPanel();
        jPanel2 = new JPanel();
        jLabel1 = new JLabel();
        buttonImages = new JButton();
        buttonClearImg = new JButton();
        jScrollPane2 = new JScrollPane();
        panelImages = new JPanel();

        // Header panel at the top and tabs in the centre.
        setLayout(new BorderLayout());

        jPanel11.setLayout(new BoxLayout(jPanel11, BoxLayout.Y_AXIS));

        jPanel3.setLayout(new BoxLayout(jPanel3, BoxLayout.Y_AXIS));

        // "TITULO" and the other literal texts below are placeholders that the constructor, i18n
        // or initMyComponents replace.
        labelTitle.setFont(new Font("Lucida Grande", Font.BOLD, 36)); // NOI18N
        labelTitle.setText("TITULO");
        jPanel7.add(labelTitle);

        jPanel3.add(jPanel7);

        labelFm.setFont(new Font("Dialog", Font.PLAIN, 24));
        labelFm.setText("nombre modo de falla");
        jPanel6.add(labelFm);

        jPanel3.add(jPanel6);

        jPanel11.add(jPanel3);

        jPanel5.setLayout(new FlowLayout(FlowLayout.RIGHT));

        jButton2.setText("?");
        jButton2.setToolTipText(Keys.get("Ayuda"));
        jButton2.setPreferredSize(new Dimension(50, 29));
        jButton2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel5.add(jButton2);

        checkInclude.setText("Incluir");
        checkInclude.setToolTipText(Keys.get("Incluir_esta_vista_en_el_template_final"));
        checkInclude.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                checkIncludeActionPerformed(evt);
            }
        });
        jPanel5.add(checkInclude);

        jPanel11.add(jPanel5);

        add(jPanel11, BorderLayout.NORTH);

        panelCard.setLayout(new CardLayout());

        panelLeft.setLayout(new BoxLayout(panelLeft, BoxLayout.LINE_AXIS));

        panelTable.setBorder(BorderFactory.createTitledBorder(null, Keys.get("Detalle_del_fenomeno_del_problema_\u2013_5W_+_2H"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 24)));
        panelTable.setLayout(new BoxLayout(panelTable, BoxLayout.Y_AXIS));

        jScrollPane3.setPreferredSize(new Dimension(454, 50));

        // Placeholder model. initTable replaces it with AcrWizModelPage1.
        table1.setModel(new DefaultTableModel(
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
        // JTable fires property changes for many bound properties, such as a new model or the
        // start and end of a cell edit. Each one refreshes the summary through
        // table1PropertyChange.
        table1.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                table1PropertyChange(evt);
            }
        });
        jScrollPane3.setViewportView(table1);

        panelTable.add(jScrollPane3);

        jPanel8.setLayout(new BoxLayout(jPanel8, BoxLayout.PAGE_AXIS));

        labelResumenFenomeno.setFont(new Font("Dialog", Font.PLAIN, 18));
        labelResumenFenomeno.setText("Resumen del fenomeno:");
        jPanel8.add(labelResumenFenomeno);

        txtResume.setColumns(58);
        txtResume.setRows(5);
        jScrollPane1.setViewportView(txtResume);

        jPanel8.add(jScrollPane1);

        panelTable.add(jPanel8);

        panelLeft.add(panelTable);

        panelSplit.setLeftComponent(panelLeft);

        panelHelp.setBorder(BorderFactory.createTitledBorder(null, Keys.get("Ayuda"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 24)));
        panelHelp.setLayout(new BoxLayout(panelHelp, BoxLayout.LINE_AXIS));
        panelSplit.setRightComponent(panelHelp);

        // Placeholder card names, dropped and re-registered in initCards.
        panelCard.add(panelSplit, "aaa");

        panelMain.setLayout(new BoxLayout(panelMain, BoxLayout.LINE_AXIS));
        panelCard.add(panelMain, "card3");

        jTabbedPane1.addTab(Keys.get("Detalle_del_fenomeno_del_problema_\u2013_5W_+_2H"), panelCard);

        panelsouth.setBorder(BorderFactory.createTitledBorder(null, Keys.get("Adjuntar_imagenes"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 24)));
        panelsouth.setLayout(new BorderLayout());

        jLabel1.setFont(new Font("Dialog", Font.PLAIN, 18));
        jLabel1.setText("<Seleccione las imagenes mas comunes>");
        jPanel2.add(jLabel1);

        buttonImages.setText("...");
        buttonImages.setToolTipText(Keys.Seleccionar);
        buttonImages.setPreferredSize(new Dimension(40, 29));
        buttonImages.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonImagesActionPerformed(evt);
            }
        });
        jPanel2.add(buttonImages);

        buttonClearImg.setText("jButton1");
        buttonClearImg.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonClearImgActionPerformed(evt);
            }
        });
        jPanel2.add(buttonClearImg);

        panelsouth.add(jPanel2, BorderLayout.NORTH);

        // Superseded by the WrapLayout that the constructor sets.
        panelImages.setLayout(new FlowLayout(FlowLayout.LEFT));
        jScrollPane2.setViewportView(panelImages);

        panelsouth.add(jScrollPane2, BorderLayout.CENTER);

        jTabbedPane1.addTab(Keys.get("Adjuntar_imagenes"), panelsouth);
        panelsouth.getAccessibleContext().setAccessibleName("");

        add(jTabbedPane1, BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents

    private void buttonImagesActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonImagesActionPerformed
        loadImages();
    }//GEN-LAST:event_buttonImagesActionPerformed

    private void jButton2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        showHelp();
    }//GEN-LAST:event_jButton2ActionPerformed

    private void checkIncludeActionPerformed(ActionEvent evt) {//GEN-FIRST:event_checkIncludeActionPerformed
        setShowPanel(checkInclude.isSelected());
    }//GEN-LAST:event_checkIncludeActionPerformed

    /**
     * The listener is added after the placeholder model is set, so it first fires from initTable's
     * setModel, by which point the model field is already assigned.
     */
    private void table1PropertyChange(PropertyChangeEvent evt) {//GEN-FIRST:event_table1PropertyChange
        setResumeText();
    }//GEN-LAST:event_table1PropertyChange

    private void buttonClearImgActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonClearImgActionPerformed
        clearImages();
    }//GEN-LAST:event_buttonClearImgActionPerformed

    private void setResumeText() {
        // Rebuilds the whole summary from the model on each call, discarding the text that was
        // there.
        txtResume.setText(model.getResume());
    }

    /**
     * Empties both lists and removes every tile. Copies already written to ./img/acr remain on
     * disk, and the next saveData stores an empty name list.
     */
    private void clearImages() {
        listImages.clear();
        panelImages.removeAll();
        listImagesName.clear();
        Utilities.updateComponent(panelImages);
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton buttonClearImg;
    private JButton buttonImages;
    private JCheckBox checkInclude;
    private JButton jButton2;
    private JLabel jLabel1;
    private JPanel jPanel11;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JTabbedPane jTabbedPane1;
    private JLabel labelFm;
    private JLabel labelResumenFenomeno;
    private JLabel labelTitle;
    private JPanel panelCard;
    private JPanel panelHelp;
    private JPanel panelImages;
    private JPanel panelLeft;
    private JPanel panelMain;
    private JSplitPane panelSplit;
    private JPanel panelTable;
    private JPanel panelsouth;
    private JTable table1;
    private JTextArea txtResume;
    // End of variables declaration//GEN-END:variables

    @Override
    public void setShowPanel(boolean show) {
        // setSelected on the checkbox fires no ActionEvent, so this does not call back into
        // checkIncludeActionPerformed.
        showPanel = show;
        checkInclude.setSelected(show);
    }

    public static void main(String[] Args) {
        JFrame frame = new JFrame();

        AcrWizardPanelPage1 panel = new AcrWizardPanelPage1(null);

        frame.add(panel);
        frame.setVisible(true);
    }
}
