/*
 * A modal dialog that shows one in-memory image at full size in a label, with a close button below
 * it that disposes the dialog. The constructor stores the image and builds the generated layout,
 * then overrides the packed size with one derived from the image and adds the label. The static
 * entry point applies the Nimbus look and feel when it is installed, reads an image file and opens
 * the dialog, ending the process when the window is closed.
 */
package cl.cgs.critialfailuremode.gui.wizard.pages;

import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * Clase Para mostrar Imagen Cargada
 *
 *
 */
public class AcrWizardTemplate1Image extends javax.swing.JDialog {

    /**
     * Read by myInitComponents, which sizes the dialog from it and wraps it in an icon, so a null
     * image fails there at getWidth.
     */
    private final BufferedImage image;

    /**
     * APPLICATION_MODAL blocks input to the application's other windows while the dialog shows.
     * The init calls must run in this order because myInitComponents uses buttonClose and
     * panelMain, which initComponents creates.
     */
    public AcrWizardTemplate1Image(Window parent, BufferedImage image) {
        super(parent, ModalityType.APPLICATION_MODAL);
        this.image = image;
        initComponents();
        myInitComponents();
    }

    private void myInitComponents() {
        buttonClose.setText(Keys.Cerrar);
        setTitle(Keys.Archivo);
        // Runs after the pack() in initComponents, so this size wins: a 400x300 image gives a
        // 400x378 dialog.
        setSize(image.getWidth(), image.getHeight() + 78);
        validate();
        JLabel lab = new JLabel(new ImageIcon(image));
        panelMain.add(lab);
        // A null argument centres the dialog on the screen instead of on the parent.
        setLocationRelativeTo(null);
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    }

    /**
     * panelMain fills the centre and panelBottom holds the right-aligned close button on the south
     * edge; the placeholder button text is replaced in myInitComponents.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        panelMain = new javax.swing.JPanel();
        panelBottom = new javax.swing.JPanel();
        buttonClose = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        getContentPane().add(panelMain, java.awt.BorderLayout.CENTER);

        panelBottom.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonClose.setText("jButton1");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelBottom.add(buttonClose);

        getContentPane().add(panelBottom, java.awt.BorderLayout.SOUTH);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    /**
     * Look-and-feel failures are only logged, so the dialog still opens with the default look.
     * Creation runs on the event dispatch thread, and a read failure is logged with no dialog
     * shown.
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(AcrWizardTemplate1Image.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(AcrWizardTemplate1Image.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(AcrWizardTemplate1Image.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(AcrWizardTemplate1Image.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                File file1 = new File("C:/Users/demo/Documents/testPics/items01.png");
                try {
                    BufferedImage ima = ImageIO.read(file1);
                    AcrWizardTemplate1Image image = new AcrWizardTemplate1Image(new JFrame(), ima);
                    // Only closing from the window frame ends the process; the close button calls
                    // dispose, which does not fire windowClosing.
                    image.addWindowListener(new WindowAdapter() {
                        public void windowClosing(WindowEvent e) {
                            System.exit(0);
                        }
                    });
                    image.setVisible(true);
                } catch (IOException ex) {
                    Logger.getLogger(AcrWizardTemplate1Image.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonClose;
    private javax.swing.JPanel panelBottom;
    private javax.swing.JPanel panelMain;
    // End of variables declaration//GEN-END:variables
}
