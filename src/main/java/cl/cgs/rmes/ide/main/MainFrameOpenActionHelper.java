package cl.cgs.rmes.ide.main;

import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.main.MainSystem;
import cl.cgs.rmes.storage.RmesProject;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * Reacts to a project being opened by creating or activating its workspace form and wiring a menu
 * item that tracks and reselects it.
 */
public class MainFrameOpenActionHelper implements PropertyChangeListener {
    private final MainFrame frame;
    private final MainSystem context;

    public MainFrameOpenActionHelper(MainFrame frame, MainSystem context) {
        this.frame = frame;
        this.context = context;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        //obtiene el proyecto y su workspace
        RmesProject project = (RmesProject)evt.getNewValue();
        Workspace ws = project.getWorkspace();
        //crea el formulario o lo asigna como activo
        final WorkspaceForm wsf = context.getWorkspaceFormManager().getForm(ws);
        //crear el item que ayudara a navegar por las pestañas
        final JCheckBoxMenuItem menuitemWsf = new JCheckBoxMenuItem();
        menuitemWsf.setText(project.getName());
        menuitemWsf.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                context.getWorkspaceFormManager().setActiveWorkspaceForm(wsf);
                try {
                    // Making the form visible first lets a hidden form be shown again from the
                    // menu.
                    wsf.setVisible(true); //en caso de que quisiéramos reabrirla
                    wsf.setSelected(true);
                }catch (PropertyVetoException ex) {

                }
            }
        });
        //agregar al menu el item creado
        frame.addWorkspaceFormMenuItem(wsf, menuitemWsf);
        menuitemWsf.setSelected(true);
        //listener agregado al form
        wsf.addPropertyChangeListener("selected", new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                menuitemWsf.setSelected(true);
            }
        });
        //también un listener para saber cuando se cierra la ventana
        wsf.addInternalFrameListener(new InternalFrameAdapter() {
            @Override
            public void internalFrameClosing(InternalFrameEvent e) {
                // The form is taken from the event rather than the captured variable, so the menu
                // entry removed is the one of the frame actually closing.
                WorkspaceForm wsf=(WorkspaceForm)e.getInternalFrame();
                frame.remoWorkspaceFormMenuItem(wsf);
            }
        });
    }
}
