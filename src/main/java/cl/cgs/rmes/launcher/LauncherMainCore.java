/*
 * Entry point: sets a look and feel, then on the event thread loads the launcher properties. It
 * opens the automatic update window or the manual one, depending on the autoupdate setting.
 */
package cl.cgs.rmes.launcher;

import java.awt.EventQueue;

import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class LauncherMainCore {

    public static void main(String[] args) {
        new LauncherMainCore().start();
    }

    public void start() {
        try {
            // The Windows look and feel is tried first. If it is unavailable, the cross-platform
            // one is used, and if both fail, start aborts with a RuntimeException.
            UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException | UnsupportedLookAndFeelException ex) {
            try {
                String lf = UIManager.getCrossPlatformLookAndFeelClassName();
                UIManager.setLookAndFeel(lf);
            } catch (ClassNotFoundException | InstantiationException | IllegalAccessException | UnsupportedLookAndFeelException ex1) {
                throw new RuntimeException("No fue posible cargar L&F por defecto de la plataforma");
            }
        }
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                // load must run before isAutoupdate is read; otherwise the constructor's default
                // of true decides which window opens.
                LauncherProperties.getInstance().load();
                if (LauncherProperties.getInstance().isAutoupdate()) {
                    LauncherFrameAutoUpdate frame = new LauncherFrameAutoUpdate();
                    frame.showMe();
                } else {
                    LauncherFrame frame = new LauncherFrame();
                    frame.showMe();
                }
            }
        });
    }
}
