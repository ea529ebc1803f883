/*
 * Lets the user edit dated production values as plain text, one "date;value" line per entry,
 * inside an application-modal dialog. The constructor fills the text area from an optional map,
 * sorted by date and written with the reader's date format. Accept parses the whole text through
 * RealProductionReader; only a successful parse stores the map, sets the ok flag and closes the
 * dialog. Callers run showMe, which blocks until the dialog closes, then check isOk before reading
 * getRealProduction.
 */
package cl.cgs.production.ui;

import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.SimpleAction;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

/**
 * Dialog to edit the real production as text.
 */
public class ProductionEditDialog extends JDialog {

	/**
	 * The text area.
	 */
	private JTextArea textarea;
	/**
	 * The production reader.
	 */
	private RealProductionReader reader;
	/**
	 * Indicate if the editor ends correctly.
	 */
	private boolean ok = false;
	/**
	 * The production.
	 */
	private Map<Date, Double> productionMap;
	
	/**
	 * Constructor.
	 * 
	 * @param owner
	 *            the owner.
	 * @param inputMap
	 *            a base map to show (or null).
	 */
	public ProductionEditDialog(Window owner, Map<Date, Double> inputMap) {

		// Application modality is what makes setVisible in showMe block until okAction or
		// closeAction disposes the dialog.
		super(owner, Keys.Editar, ModalityType.APPLICATION_MODAL);
		Container content = getContentPane();
		content.setLayout(new BorderLayout());
		textarea = new JTextArea();
		JScrollPane scroll = new JScrollPane(textarea);
		scroll.setBorder(new TitledBorder(new EmptyBorder(10, 10, 10, 10), Keys.Metas));
		content.add(scroll, BorderLayout.CENTER);
		// setting the mainIcon
		setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());

		content.add(new JPanel() {
			{
				setLayout(new FlowLayout(FlowLayout.RIGHT));
				// helpbt
				add(new JButton(new SimpleAction("?") {
					@Override
					public void actionPerformed(ActionEvent e) {
						// The help text is fixed; it is not built from the reader's date format.
						JPanel panel = new JPanel();
						panel.setLayout(new BoxLayout(panel, BoxLayout.PAGE_AXIS));
						panel.add(new JLabel(Keys.get2("Formato de entrada")));
						panel.add(new JLabel("  <" + Keys.get("fecha") + ">;<" + Keys.get("meta") + ">"));
						panel.add(new JLabel(" "));
						panel.add(new JLabel(Keys.get2("Ejemplo") + ": "));
						panel.add(new JLabel("  01-01-2017;100"));
						panel.add(new JLabel("  02-01-2017;200"));
						panel.add(new JLabel("  03-01-2017;300"));
						panel.add(new JLabel("  ..."));

						JOptionPane.showMessageDialog(null, panel, Keys.get("Ayuda"), JOptionPane.PLAIN_MESSAGE);
					}
				}));
				// okbt
				add(new JButton(new SimpleAction(Keys.Aceptar) {
					@Override
					public void actionPerformed(ActionEvent e) {
						okAction();
					}
				}));
				// cancelbt
				add(new JButton(new SimpleAction(Keys.Cancelar) {
					@Override
					public void actionPerformed(ActionEvent e) {
						closeAction();
					}
				}));
			}
		}, BorderLayout.SOUTH);
		// The reader is created before the text is filled because its date format writes the
		// initial lines and later parses them, so unchanged text parses back.
		reader = new RealProductionReader(this);

		if (inputMap != null) {
			StringBuilder sb = new StringBuilder();
			// Keys are copied and sorted so lines appear in chronological order whatever the map's
			// iteration order.
			List<Date> dates = new ArrayList<>(inputMap.keySet());
			Collections.sort(dates);
			for (Date date : dates) {
				Double production = inputMap.get(date);
				sb.append(reader.getDateFormat().format(date));
				sb.append(";");
				// Values are written with two decimals, so 100 appears as a two-decimal string.
				sb.append(RmesNumberFormat.format(2, production));
				sb.append("\n");
			}
			textarea.setText(sb.toString());
		}

	}

	/**
	 * Show the editor.
	 */
	public void showMe() {
		// Fixed size; a null reference component centres the dialog on the screen.
		setSize(400, 600);
		setLocationRelativeTo(null);
		setVisible(true);
	}

	/**
	 * Indicate if the editor ended correctly.
	 */
	public boolean isOk() {
		// True only after a successful parse, and false again after Cancel.
		return ok;
	}

	/**
	 * Return the real production.
	 * 
	 * @return the real production.
	 */
	public Map<Date, Double> getRealProduction() {
		// Null after Cancel, or when Accept never succeeded.
		return productionMap;
	}

	/**
	 * Accept action.
	 */
	private void okAction() {
		try {
			// If parsing throws, ok stays unchanged and the dialog remains open.
			productionMap = reader.getRealProductionFromText(textarea.getText());
			ok = true;
			dispose();
		} catch (ParseException ex) {
			// The text is kept so the user can correct it and press Accept again.
			Utilities.showWarn(this, Keys.get("Datos_con_formato_erroneo"));
		}
	}

	/**
	 * Cancel action.
	 */
	private void closeAction() {
		// Clearing the map keeps a result from an earlier accepted edit from reaching the caller.
		productionMap = null;
		ok = false;
		dispose();
	}

}
