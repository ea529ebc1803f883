/*
 * Opens a modal dialog that shows an example Ishikawa diagram image with a close button. The
 * constructor builds the layout, sets the translated button text, loads and scales the picture
 * into a panel and sets the title. showMe then sizes, centres and displays the dialog.
 */
package cl.cgs.critialfailuremode.gui.wizard.pages.example;

import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class AcrWizPage4ExampleIshikawa extends JDialog {
    private final int dim_x = 740;
    private final int dim_y = 342;

    public AcrWizPage4ExampleIshikawa(final Window window) {
        // Application modality blocks input to the application's other windows while the dialog is
        // showing.
        super(window, Dialog.ModalityType.APPLICATION_MODAL);
        initComponents();
        buttonClose.setText(Keys.Cerrar);
        loadExample();
        setTitle(Keys.get("Ejemplo_Ishikawa"));
    }
    
    /**
     * Reads the image from the classpath and scales it smoothly to 740 by 342 pixels, the same
     * size given to the panel that paints it. If reading throws an IOException, nothing is added
     * and the dialog opens without the image.
     */
    private void loadExample() {
        try {
            final String path = "/icons/ishikawa-example.png";
            URL url = AcrWizPage4ExampleIshikawa.class.getResource(path);
            BufferedImage img = ImageIO.read(url);                    
             Image image = img.getScaledInstance(dim_x, dim_y,
                    java.awt.Image.SCALE_SMOOTH);
            ImagePanel imagePanel = new ImagePanel(image);
            imagePanel.setPreferredSize(new Dimension(dim_x, dim_y));
            panelMain.add(imagePanel);
        } catch (IOException ex) {
        }
    }

    private class ImagePanel extends JPanel {

        private Image image;

        public ImagePanel(final Image image) {
            this.image = image;
        }

        @Override
        protected void paintComponent(Graphics g) {
            super.paintComponent(g);
            // Draws the image at the top-left corner without further scaling, because it was
            // already scaled when loaded.
            g.drawImage(image, 0, 0, null);
           
        }
    }

    /**
     * The 840 by 442 size is 100 pixels larger than the image in each direction, which leaves room
     * around the image and for the button row. Centring relative to null places the dialog at the
     * centre of the screen, and setVisible blocks until the modal dialog closes.
     */
    public void showMe() {
        Dimension dimension = new Dimension(840, 442);
        setSize(dimension);
        setLocationRelativeTo(null);
        setVisible(true);
    }
    
    private JButton buttonClose;
    private JPanel jPanel1;
    private JPanel panelMain;

    private void initComponents() {

        panelMain = new JPanel();
        jPanel1 = new JPanel();
        buttonClose = new JButton();

        // Closing the dialog from its window frame disposes it, just as the close button does.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelMain.setLayout(new BoxLayout(panelMain, BoxLayout.LINE_AXIS));
        getContentPane().add(panelMain, BorderLayout.CENTER);

        jPanel1.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        jPanel1.add(buttonClose);

        getContentPane().add(jPanel1, BorderLayout.SOUTH);

        pack();
    }

    private void buttonCloseActionPerformed(ActionEvent evt) {
       dispose();
    }
}
