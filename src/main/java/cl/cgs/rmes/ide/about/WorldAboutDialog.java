package cl.cgs.rmes.ide.about;

import cl.cgs.rmes.ide.main.AbstractAboutDialog;
import cl.cgs.rmes.main.core.BasicsFeatures;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;

public class WorldAboutDialog extends AbstractAboutDialog {
    public WorldAboutDialog(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        initI18NResources();
        initValues();
    }

    /**
     * Overwrites the placeholders set in initComponents ("<name>", "<version>", "<ABOUT>",
     * "<Cerrar>"). The visible texts come from the resource lookup in Utilities, from
     * BasicsFeatures and from the Keys constant, not from the layout code.
     */
    private void initI18NResources() {
        // The window icon is loaded from the classpath, while the logos in initValues are loaded
        // from the file system.
        setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());
        this.setTitle(Utilities.getString("Acerca_de"));
        this.textpaneCopyright.setText(Utilities.getString("Este_software_es_Propiedad_del_Centro_de_Gestion_de_Desarrollo_Empresarial_S.A."));
        this.textpaneAbout.setText(Utilities.getString("About"));
        this.versionLabel.setText(Utilities.getString("Version") + " " + BasicsFeatures.getFullVersion());
        this.nameLabel.setText(BasicsFeatures.getAppName());
        this.closeButton.setText(Keys.Cerrar);
    }

    /**
     * Each logo is looked up through getUrl. A non-null URL becomes an ImageIcon on its label.
     * Otherwise a message is printed and the label shows fallback text instead of an image.
     */
    private void initValues() {
        URL logoResource = getUrl("logo.jpg");
        if (logoResource != null) {
            ImageIcon imageIcon = new ImageIcon(logoResource);
            labelLogoIcon.setIcon(imageIcon);
        } else {
            System.out.println("Imagen no encontrada: " + logoResource);
            labelLogoIcon.setText("Logo Empresa no encontrado");
        }

        URL cgsResource = getUrl("cgesa_about_logo.jpg");
        if (cgsResource != null) {
            ImageIcon imageIcon = new ImageIcon(cgsResource);
            labelCgsIcon.setIcon(imageIcon);
        } else {
            System.out.println("Imagen no encontrada: " + cgsResource);
            labelCgsIcon.setText("Logo Acme no encontrado");
        }
    }

    /**
     * Joins the configured image directory and the file name by plain string concatenation, so
     * imgPath must end with a separator: "img/" and "logo.jpg" give img/logo.jpg. File.toURI
     * builds a file: URL whether or not the file exists. The method returns null only when toURL
     * throws MalformedURLException, which is swallowed here.
     */
    private URL getUrl(String filename) {
        URL url = null;
        try {
            String imgPath = MainConfig.getInstance().getImgPath();
            File file = new File(imgPath + filename);
            URI toURI = file.toURI();
            url = toURI.toURL();
        } catch (MalformedURLException ex) {
        }
        return url;
    }

    private void initComponents() {//GEN-BEGIN:initComponents
        jPanel1 = new JPanel();
        jPanel5 = new JPanel();
        jPanel4 = new JPanel();
        nameLabel = new JLabel();
        versionLabel = new JLabel();
        jPanel7 = new JPanel();
        jPanel6 = new JPanel();
        textpaneAbout = new JTextPane();
        jLabel2 = new JLabel();
        jPanel8 = new JPanel();
        labelLogoIcon = new JLabel();
        jPanel3 = new JPanel();
        textpaneCopyright = new JTextPane();
        labelCgsIcon = new JLabel();
        jPanel2 = new JPanel();
        closeButton = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Acerca de");
        // The close control also runs closeDialog, which hides and disposes the dialog, the same
        // path the close button takes.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                closeDialog(evt);
            }
        });


        // The window size set by setBounds at the end is 440x427, so this 1300x400 size does not
        // determine the window's size.
        jPanel1.setMinimumSize(new Dimension(1300, 400));
        jPanel1.setPreferredSize(new Dimension(1300, 400));
        jPanel1.setLayout(new BorderLayout());

        jPanel5.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jPanel5.setLayout(new BorderLayout());

        jPanel4.setBackground(new Color(255, 255, 255));
        // Two rows, one column: the name sits above the version, and each row gets half of the
        // panel's height.
        jPanel4.setLayout(new GridLayout(2, 1));

        nameLabel.setHorizontalAlignment(SwingConstants.CENTER);
        nameLabel.setText("<name>");
        nameLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        nameLabel.setMaximumSize(new Dimension(320000, 32));
        nameLabel.setMinimumSize(new Dimension(1000, 32));
        nameLabel.setPreferredSize(new Dimension(1000, 32));
        jPanel4.add(nameLabel);

        versionLabel.setHorizontalAlignment(SwingConstants.CENTER);

        versionLabel.setText("<version>");
        versionLabel.setPreferredSize(new Dimension(41, 32));
        jPanel4.add(versionLabel);

        jPanel5.add(jPanel4, "Center");

        // Y_AXIS stacks the children top to bottom in the order they are added: jPanel6, then
        // jPanel8, then jPanel3.
        jPanel7.setLayout(new BoxLayout(jPanel7, BoxLayout.Y_AXIS));

        jPanel6.setBackground(new Color(255, 255, 255));
        jPanel6.setLayout(new BorderLayout());

        textpaneAbout.setEditable(false);
        textpaneAbout.setText("<ABOUT>");
        jPanel6.add(textpaneAbout, BorderLayout.NORTH);

        // jLabel2 gets no text or icon here; it only fills the center of jPanel6 below the about
        // text.
        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jPanel6.add(jLabel2, BorderLayout.CENTER);
        jPanel7.add(jPanel6);

        jPanel8.setBackground(new Color(255, 255, 255));
        jPanel8.setLayout(new BorderLayout());

        labelLogoIcon.setHorizontalAlignment(SwingConstants.CENTER);
        jPanel8.add(labelLogoIcon, BorderLayout.CENTER);
        jPanel7.add(jPanel8);

        jPanel3.setBackground(new Color(255, 255, 255));
        jPanel3.setLayout(new BorderLayout());

        textpaneCopyright.setEditable(false);
        textpaneCopyright.setText("Este software es Propiedad de Acme Ltda.");
        jPanel3.add(textpaneCopyright, java.awt.BorderLayout.NORTH);

        labelCgsIcon.setBackground(new Color(255, 255, 255));
        labelCgsIcon.setHorizontalAlignment(SwingConstants.CENTER);
        // The fixed 191x80 size reserves space for the second logo whether it loads or not.
        labelCgsIcon.setMaximumSize(new Dimension(191, 80));
        labelCgsIcon.setMinimumSize(new Dimension(191, 80));
        labelCgsIcon.setPreferredSize(new Dimension(191, 80));
        jPanel3.add(labelCgsIcon, BorderLayout.CENTER);
        jPanel7.add(jPanel3);

        jPanel5.add(jPanel7, BorderLayout.SOUTH);
        jPanel1.add(jPanel5, java.awt.BorderLayout.CENTER);

        closeButton.setText("<Cerrar>");
        closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                closeButtonActionPerformed(evt);
            }
        });
        jPanel2.add(closeButton);

        jPanel1.add(jPanel2, java.awt.BorderLayout.SOUTH);
        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        // Centers the 440x427 dialog on the screen using integer division. On a 1920x1080 screen,
        // x = (1920-440)/2 = 740 and y = (1080-427)/2 = 326.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width - 440) / 2, (screenSize.height - 427) / 2, 440, 427);
    }//GEN-END:initComponents

    /**
     * Hides the dialog and then disposes it, releasing its native window resources. This matches
     * closeDialog, so both ways of closing end the same way.
     */
    private void closeButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_closeButtonActionPerformed
        setVisible(false);
        dispose();
    }//GEN-LAST:event_closeButtonActionPerformed

    private void closeDialog(WindowEvent evt) {//GEN-FIRST:event_closeDialog
        setVisible(false);
        dispose();
    }//GEN-LAST:event_closeDialog

    //GEN-BEGIN:variables
    private JButton closeButton;
    private JLabel jLabel2;

    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;

    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JLabel labelCgsIcon;
    private JLabel labelLogoIcon;
    private JLabel nameLabel;

    private JTextPane textpaneAbout;
    private JTextPane textpaneCopyright;
    private JLabel versionLabel;
    // End of variables declaration//GEN-END:variables

}
