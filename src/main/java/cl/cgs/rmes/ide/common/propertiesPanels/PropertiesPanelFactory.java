package cl.cgs.rmes.ide.common.propertiesPanels;

import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.common.pattern.ComunicablePanel;
import cl.cgs.rmes.ide.main.WorkspaceFormInterface;

import java.awt.Window;

/**
 * Entrega el panel de propiedades que corresponde al nodo: el de la cadena para la raiz, el de
 * equipo para un equipo y el de subsistema para las demas maquinas.
 */
public class PropertiesPanelFactory {

	private PropertiesPanelFactory() {
	}

	public static ComunicablePanel create(Window window, WorkspaceFormInterface wsf, Subsystem ss) {
		// The root check comes first, so a root gets the chain panel even if it is also an
		// Equipment.
		if (ss.isRoot()) {
			return new ChainPropertiesPanel(window, wsf);
		}
		if (ss instanceof Equipment) {
			return new EquipmentPropertiesPanel(window, wsf, (Equipment) ss);
		}
		// Any other node that is not an Equipment gets the subsystem panel.
		return new SubsystemPropertiesPanel(window, wsf, ss);
	}
}
