package cl.cgs.rmes.utilities.components;

import java.awt.FlowLayout;
import java.util.Date;

import javax.swing.JPanel;

import com.toedter.calendar.JDateChooser;

/**
 * Panel con un selector de fecha con el formato dado.
 */
public class RmesPanelDateTimeChooser extends JPanel {

    private static final long serialVersionUID = 1L;

    private final JDateChooser chooser;

    public RmesPanelDateTimeChooser(String pattern) {
        super(new FlowLayout(FlowLayout.LEFT, 0, 0));
        chooser = new JDateChooser();
        chooser.setDateFormatString(pattern);
        add(chooser);
    }

    public JDateChooser getChooser() {
        return chooser;
    }

    public Date getDate() {
        return chooser.getDate();
    }

    public void setDate(Date date) {
        chooser.setDate(date);
    }
}
