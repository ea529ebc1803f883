/*
 * Undecorated, application-modal dialog with yes, no and cancel buttons that records which button
 * was pressed. Each constructor stores the text, builds the components, swaps in localized labels
 * and then restyles them. showMe fixes the size at 410x180, centres the dialog on screen and
 * blocks in setVisible until a button handler disposes it. The caller then reads getOption: 0 for
 * yes, 1 for no, 2 for cancel, or -1 when no button was pressed.
 */
package cl.cgs.rmes.resources;

import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.font.BebasNeue;
import cl.cgs.rmes.utilities.style.ButtonSuite;

import java.awt.Dimension;

/**
 *
 * Muestra una ventana modal usada para desplegar dialogos con 3 botones
 * (Cancelar, Si, No.)
 */
public class ModalOption extends javax.swing.JDialog {

    private String message;
    private String title;
    private boolean showCancelButton;
    /**
     * Stays -1 until one of the three button handlers overwrites it.
     */
    private int option = -1;

    public ModalOption(java.awt.Window parent, String message) {
        // The title comes from Keys.get("Alerta") and the cancel button is shown.
        this(parent, message, Keys.get("Alerta"), true);
    }

    public ModalOption(java.awt.Window parent, String message, String title) {
        this(parent, message, title, true);
    }

    public ModalOption(java.awt.Window parent, String message, String title, boolean showCancelButton) {
        super(parent, java.awt.Dialog.ModalityType.APPLICATION_MODAL);
        this.message = message;
        this.title = title;
        this.showCancelButton = showCancelButton;
        // initComponents must run first, because initValues and initStyle use the fields it
        // creates and would hit null otherwise.
        initComponents();
        initValues();
        initStyle();
    }

    /**
     * Replaces the fixed texts set in initComponents with Keys lookups. When the cancel button is
     * hidden, code 2 cannot be produced by a click.
     */
    private void initValues() {
        buttonYes.setText(Keys.get("Si"));
        buttonNo.setText(Keys.get("No"));
        buttonCancel.setText(Keys.get("Cancelar"));
        labelTitle.setText(title);
        textArea.setText(message);
        buttonCancel.setVisible(showCancelButton);
    }

    /**
     * Llama a la ventana con datos dentro
     */
    public void showMe() {
        // Minimum, preferred and maximum are all the same size, so pack settles on exactly
        // 410x180.
        final java.awt.Dimension dim = new java.awt.Dimension(410, 180);
        setMinimumSize(dim);
        setPreferredSize(dim);
        setMaximumSize(dim);
        pack();
        // A null reference centres the dialog on the screen rather than over the parent window.
        setLocationRelativeTo(null);
        // Because the dialog is application-modal, this call returns only after the dialog is
        // disposed, and option is set by then.
        setVisible(true);
    }

    private void initComponents() {

        panelContent = new javax.swing.JPanel();
        panelTitle = new javax.swing.JPanel();
        labelTitle = new javax.swing.JLabel();
        panelMessage = new javax.swing.JPanel();
        // Keeps a fixed 20-pixel vertical gap above the message and can stretch horizontally.
        filler = new javax.swing.Box.Filler(new Dimension(0, 20), new Dimension(0, 20), new Dimension(32767, 20));
        textArea = new javax.swing.JTextArea();
        panelButton = new javax.swing.JPanel();
        buttonYes = new javax.swing.JButton();
        buttonNo = new javax.swing.JButton();
        buttonCancel = new javax.swing.JButton();

        // With no window decorations there is no title-bar close button, so the buttons are the
        // normal way to close the dialog.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setUndecorated(true);

        panelContent.setBackground(new java.awt.Color(255, 255, 255));
        panelContent.setLayout(new java.awt.BorderLayout());

        panelTitle.setBackground(new java.awt.Color(255, 255, 255));
        panelTitle.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        // initStyle later replaces this font with BebasNeue.getFont().
        labelTitle.setFont(new java.awt.Font("Bebas Neue", java.awt.Font.PLAIN, 24)); // NOI18N
        labelTitle.setText("Alerta");
        panelTitle.add(labelTitle);

        panelContent.add(panelTitle, java.awt.BorderLayout.NORTH);

        panelMessage.setBackground(new java.awt.Color(255, 255, 255));
        panelMessage.setLayout(new javax.swing.BoxLayout(panelMessage, javax.swing.BoxLayout.PAGE_AXIS));
        panelMessage.add(filler);

        textArea.setBackground(new java.awt.Color(255, 255, 255));
        textArea.setColumns(20);
        textArea.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 14)); // NOI18N
        // Long messages wrap at word boundaries inside the fixed-width area.
        textArea.setLineWrap(true);
        textArea.setRows(5);
        textArea.setTabSize(25);
        textArea.setWrapStyleWord(true);
        panelMessage.add(textArea);

        panelContent.add(panelMessage, java.awt.BorderLayout.CENTER);

        getContentPane().add(panelContent, java.awt.BorderLayout.CENTER);

        panelButton.setBackground(new java.awt.Color(255, 255, 255));
        panelButton.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonYes.setBackground(new java.awt.Color(255, 255, 255));
        buttonYes.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 11)); // NOI18N
        buttonYes.setText("S\u00ed");
        buttonYes.setFocusPainted(false);
        buttonYes.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonYesActionPerformed(evt);
            }
        });
        panelButton.add(buttonYes);

        buttonNo.setBackground(new java.awt.Color(255, 255, 255));
        buttonNo.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 11)); // NOI18N
        buttonNo.setText("No");
        buttonNo.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonNoActionPerformed(evt);
            }
        });
        panelButton.add(buttonNo);

        buttonCancel.setBackground(new java.awt.Color(255, 255, 255));
        buttonCancel.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 11)); // NOI18N
        buttonCancel.setText("Cancelar");
        buttonCancel.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCancelActionPerformed(evt);
            }
        });
        panelButton.add(buttonCancel);

        getContentPane().add(panelButton, java.awt.BorderLayout.SOUTH);

        // This first pack sizes the dialog to its components, and showMe packs again once the
        // fixed size is set.
        pack();
    }

    private void buttonCancelActionPerformed(java.awt.event.ActionEvent evt) {
        // These codes match the 0/1/2 values that ModalSuite documents for showConfirmDialog.
        option = 2;
        dispose();
    }

    private void buttonYesActionPerformed(java.awt.event.ActionEvent evt) {
        option = 0;
        dispose();
    }

    private void buttonNoActionPerformed(java.awt.event.ActionEvent evt) {
        option = 1;
        dispose();
    }

    public int getOption() {
        return option;
    }

    private javax.swing.JButton buttonCancel;
    private javax.swing.JButton buttonNo;
    private javax.swing.JButton buttonYes;
    private javax.swing.Box.Filler filler;
    private javax.swing.JLabel labelTitle;
    private javax.swing.JPanel panelButton;
    private javax.swing.JPanel panelContent;
    private javax.swing.JPanel panelMessage;
    private javax.swing.JPanel panelTitle;
    private javax.swing.JTextArea textArea;

    private void initStyle() {
        java.awt.Color colorFont = new java.awt.Color(65, 65, 65);
        // Writes a global UIManager default, so it applies to labels whose UI is installed after
        // this call across the whole application.
        javax.swing.UIManager.put("Label.foreground", colorFont);

        labelTitle.setFont(BebasNeue.getFont());

        textArea.setMargin(new java.awt.Insets(5, 10, 10, 0));
        // With no highlighter and editing turned off, the message can be neither selected nor
        // changed.
        textArea.setHighlighter(null);
        textArea.setEditable(false);
        textArea.setForeground(colorFont);

        ButtonSuite.paintConfirmButton(buttonCancel);
        ButtonSuite.paintConfirmButton(buttonYes);
        ButtonSuite.paintConfirmButton(buttonNo);

        // Gives the undecorated window a visible outline.
        getRootPane().setBorder(new javax.swing.border.EtchedBorder());
    }
}
