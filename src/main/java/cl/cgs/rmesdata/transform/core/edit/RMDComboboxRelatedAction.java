package cl.cgs.rmesdata.transform.core.edit;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

/**
 * Une dos combos de hora de los turnos: al elegir una hora en un combo (p.ej. el inicio del turno
 * A), el combo relacionado (el termino del turno B) toma la misma. Los nombres identifican el par.
 */
public class RMDComboboxRelatedAction implements ActionListener {

	private final JComboBox related;
	private final String sourceName;
	private final String relatedName;

	public RMDComboboxRelatedAction(JComboBox related, String sourceName, String relatedName) {
		this.related = related;
		this.sourceName = sourceName;
		this.relatedName = relatedName;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Events whose source is not a combo are ignored.
		if (!(e.getSource() instanceof JComboBox)) {
			return;
		}
		// Combos are matched by position, not by item value, so both combos must list their hours
		// in the same order. No selection gives -1, which is skipped.
		int index = ((JComboBox) e.getSource()).getSelectedIndex();
		// solo si cambia: un combo avisa aun cuando se le pone la misma seleccion
		if (index >= 0 && index < related.getItemCount() && related.getSelectedIndex() != index) {
			related.setSelectedIndex(index);
		}
	}

	public String getSourceName() {
		return sourceName;
	}

	public String getRelatedName() {
		return relatedName;
	}
}
