/*
 * Redundant grouping node that adds a hot or cold configuration to the common machine state. The
 * configuration defaults to HOT and is saved as the enum name, after the fields written by the
 * parent.
 */
package cl.cgs.rmes.common;

import cl.cgs.rmes.historicCore.interfacesRf.HotOrCold;
import cl.cgs.rmes.historicCore.interfacesRf.MesConfigurationType;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

/**
 * Redundancia: funciona mientras funcionen al menos minToWork de sus hijos. Los hijos de respaldo
 * estan en caliente (funcionando) o en frio (detenidos hasta que se necesitan).
 */
public class RedundantMachine extends MultipleMachine implements HotOrCold {

	static final long serialVersionUID = 1L;

	/**
	 * HOT is also the value restore uses when the saved element has no configuration attribute.
	 */
	private MesConfigurationType configuration = MesConfigurationType.HOT;

	@Deprecated
	public RedundantMachine() {
	}

	public RedundantMachine(String name) {
		this(name, name);
	}

	public RedundantMachine(String name, String nick) {
		super(name, nick);
	}

	@Override
	public MesNodeType getMesNodeType() {
		return MesNodeType.REDUNDANT;
	}

	@Override
	public String getDescriptorName() {
		return "RedundantMachine";
	}

	@Override
	public MesConfigurationType getConfiguration() {
		return configuration;
	}

	@Override
	public void setConfiguration(MesConfigurationType configuration) {
		this.configuration = configuration;
	}

	@Override
	public ODBElement persist(ODBContext ctx) throws ODBException {
		ODBElement e = super.persist(ctx);
		// Stored by name, so reordering the constants does not change saved files.
		e.setAttribute("configuration", configuration.name());
		return e;
	}

	@Override
	public void restore(ODBElement e, ODBContext ctx) throws ODBException {
		super.restore(e, ctx);
		// super.restore runs first, as in persist; a saved name that matches no
		// MesConfigurationType constant makes valueOf throw IllegalArgumentException.
		configuration = MesConfigurationType.valueOf(e.getAttribute("configuration", MesConfigurationType.HOT.name()));
	}
}
