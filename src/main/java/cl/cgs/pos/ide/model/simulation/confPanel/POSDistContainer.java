package cl.cgs.pos.ide.model.simulation.confPanel;

import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.pos.core.exception.POSException;
import cl.cgs.rmes.resources.Utilities;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class POSDistContainer implements ODBPersistent {

    private String selectedName;
    private String reservedName;
    private Map<String, IContinuousDistribution> nameToDist;
    private List<String> nameList;

    /**
     * Fields stay null until restore fills them, so other methods must not run before that.
     */
    public POSDistContainer() {
        //Obligatorio para odb;
    }

    public POSDistContainer(IContinuousDistribution dist, String name) {
        // With this constructor no name is reserved, so every name can be updated, replaced or
        // removed.
        this(dist, name, (String) null);
    }

    /**
     * The given name is the reserved one when the rule reserves it.
     */
    public POSDistContainer(IContinuousDistribution dist, String name, IPOSReservedName reserved) {
        this(dist, name, reserved != null && reserved.isReserved(name) ? name : null);
    }

    public POSDistContainer(IContinuousDistribution dist, String name, String reserved) {
        nameToDist = new HashMap<String, IContinuousDistribution>();
        nameList = new ArrayList<String>();
        nameList.add(name);
        nameToDist.put(name, dist);
        selectedName = name;
        // The reserved name is blocked from put, update, remove and replace.
        reservedName = reserved;
    }

    /**
     * @return the nameList
     */
    public List<String> getNameList() {
        return nameList;
    }

    public Map<String, IContinuousDistribution> getDistMap() {
        return nameToDist;
    }

    public List<IContinuousDistribution> getDistList() {
        // The result follows nameList order, not the map's iteration order.
        List<IContinuousDistribution> distList = new ArrayList<IContinuousDistribution>();
        for (String name : nameList) {
            distList.add(nameToDist.get(name));
        }
        return distList;
    }

    public IContinuousDistribution getDistribution(String name) {
        return nameToDist.get(name);
    }

    /**
     * Agrega una distribucion con el nombre especificado
     * @param distributionName
     * @param dist
     * @throws POSException si el nombre ya existe o esta reservado
     */
    public void put(String distributionName, IContinuousDistribution dist) throws POSException {
        put(-1, distributionName, dist);
    }

    /**
     * Agrega una distribucion con el nombre especificado en el indice especificado.
     * @param index indice donde se posicionara la distribucion, -1 para agregarla al final
     * @param distributionName
     * @param dist
     * @throws POSException si el nombre ya existe o esta reservado
     */
    public void put(int index, String distributionName, IContinuousDistribution dist) throws POSException {
        // Names are compared with equals, so a name differing only in case counts as new.
        if (!nameToDist.containsKey(distributionName)) {
            if (reservedName != null && reservedName.equals(distributionName)) {
                throw new POSException(Utilities.getString("Nombre_reservado_por_el_sistema")); //$NON-NLS-1$
            }
            // Any index other than -1 goes to List.add, which accepts 0 through size; with entries
            // "A","B", index 1 yields "A", new, "B".
            if (index != -1) {
                nameList.add(index, distributionName);
            } else {
                nameList.add(distributionName);
            }
            nameToDist.put(distributionName, dist);
            // A newly added distribution always becomes the selected one.
            selectedName = distributionName;
        } else {
            throw new POSException(Utilities.getString("El_nombre_ya_existe")); //$NON-NLS-1$
        }
    }

    /**
     * Actualiza la distribucion con el nombre especificado
     * @param distributionName
     * @param dist
     * @throws POSException si el nombre no existe o esta reservado.
     */
    public void update(String distributionName, IContinuousDistribution dist) throws POSException {
        if (reservedName != null && reservedName.equals(distributionName)) {
            throw new POSException(Utilities.getString("Nombre_reservado_por_el_sistema")); //$NON-NLS-1$
        }
        if (nameToDist.containsKey(distributionName)) {
            // Replacing the map value leaves the name's position in nameList unchanged.
            nameToDist.put(distributionName, dist);
            selectedName = distributionName;
        } else {
            throw new POSException(Utilities.getString("El_nombre_no_existe")); //$NON-NLS-1$
        }
    }

    /**
     * Eliminar la distribucion especificada
     * @param distname
     * @throws POSException si el nombre no existe, esta reservado o si es el ultimo nombre. Siempre debe existir
     * al menos una distribucion en el container;
     */
    public void remove(String distname) throws POSException {
        if (reservedName != null && reservedName.equals(distname)) {
            throw new POSException(Utilities.getString("Nombre_reservado_por_el_sistema")); //$NON-NLS-1$
        }
        // The size check runs before the existence check, so removing any name from a one-entry
        // container reports the minimum-count error.
        if (nameList.size() > 1) {
            privateRemove(distname);
            // Selection moves to the first remaining name, since the removed one may have been
            // selected.
            selectedName = nameList.get(0);
        } else {
            throw new POSException(Utilities.getString("Debe_existir_al_menos_una_distribucion")); //$NON-NLS-1$
        }
    }

    private void privateRemove(String distname) throws POSException {
        if (nameToDist.containsKey(distname)) {
            nameToDist.remove(distname);
            nameList.remove(distname);
        } else {
            throw new POSException(Utilities.getString("Nombre_no_encontrado")); //$NON-NLS-1$
        }
    }

    /**
     * Reemplaza la distribucion con el nombre <code>currentName</code> por una nueva con
     * el nombre <code>newName</code>
     * @param currentName
     * @param newName
     * @param dist
     * @throws POSException cuando la distribucion a remplazar no existe, el nuevo nombre ya existe
     * o alguno de los nombres esta reservado
     */
    public void replace(String currentName, String newName, IContinuousDistribution dist) throws POSException {
        if (reservedName != null) {
            if (reservedName.equals(currentName)) {
                throw new POSException(Utilities.getString("Nombre_reservado_por_el_sistema")); //$NON-NLS-1$
            }
            if (reservedName.equals(newName)) {
                throw new POSException(Utilities.getString("Nombre_reservado_por_el_sistema")); //$NON-NLS-1$
            }
        }
        // Capture the position before removing so the new name takes the old slot; if currentName
        // is absent this is -1 and privateRemove throws before put runs.
        int index = nameList.indexOf(currentName);
        if (!newName.equals(currentName) && nameToDist.containsKey(newName)) {
            throw new POSException(Utilities.getString("El_nombre_ya_existe")); //$NON-NLS-1$
        }
        // Removal comes before put so newName may equal currentName without tripping the duplicate
        // check.
        privateRemove(currentName);
        // An index of -1 here means append, matching put's convention.
        put(index, newName, dist);
        selectedName = newName;
    }

    /**
     * @return the selectedName
     */
    public String getSelectedName() {
        return selectedName;
    }

    /**
     * Establece el nombre seleccionado
     * @param sName the selectedName to set
     */
    public void setSelectedName(String sName) {
        selectedName = sName;
    }

    /**
     * @return la distribucion con el nombre seleccionado
     */
    public IContinuousDistribution getSelectedDistribution() {
        return nameToDist.get(selectedName);
    }

    /**
     * Validar si el nombre es valido, no esta reservado y no existe.
     * @param distributionName
     * @return true si el nombre es valido, de lo contrario false.
     */
    public boolean isValidName(String distributionName) {
        // Only POSException is treated as invalid; the message is discarded.
        try {
            validateName(distributionName);
            return true;
        } catch (POSException e) {
        }
        return false;
    }

    public void validateName(String newName) throws POSException {
        // Existing names are rejected before the reserved check, so a reserved name that is also
        // present reports "already exists".
        if (nameToDist.containsKey(newName)) {
            throw new POSException(Utilities.getString("El_nombre_ya_existe")); //$NON-NLS-1$
        }
        if (reservedName != null && reservedName.equals(newName)) {
            throw new POSException(Utilities.getString("Nombre_reservado_por_el_sistema")); //$NON-NLS-1$
        }
    }

    public boolean isReserved(String distributionName) {
        if (reservedName != null) {
            return reservedName.equals(distributionName);
        }
        return false;
    }

    /**
     * @return el nombre por defecto para una distribucion.
     */
    public String getDefaultName() {
        // The default name is built against the current names so it can be checked with
        // validateName.
        return Utilities.getDefaultName("Distribucion_", nameList); //$NON-NLS-1$
    }

    //************* Métodos ODB persistencia ************************************************
    @SuppressWarnings("boxing")
    @Override
    public ODBElement persist(ODBContext odbc) throws ODBException {
        ODBElement element = odbc.createElement(getDescriptorName());
        element.addRefValueMap("nameToDist", nameToDist, odbc); //$NON-NLS-1$
        element.addGroup("nameList", "name", nameList, odbc, String.class); //$NON-NLS-1$ //$NON-NLS-2$
        element.setAttribute("selectedName", selectedName); //$NON-NLS-1$
        element.setAttribute("reservedName", reservedName); //$NON-NLS-1$
        return element;
    }

    @Override
    public String getDescriptorName() {
        return "DistContainer"; //$NON-NLS-1$
    }

    @SuppressWarnings("unchecked")
    @Override
    public void restore(ODBElement e, ODBContext odbc) throws ODBException {
        // The map and list are read back separately; getDistList and the selection rely on both
        // holding the same names.
        nameToDist = e.getRefValueMap("nameToDist", new HashMap<String, IContinuousDistribution>(), String.class, odbc); //$NON-NLS-1$
        nameList = (List) e.getGroup("nameList", new ArrayList<String>(), String.class); //$NON-NLS-1$
        // When the attribute is absent, selectedName falls back to "RMES".
        selectedName = e.getAttribute("selectedName", "RMES"); //$NON-NLS-1$ //$NON-NLS-2$
        reservedName = e.getAttribute("reservedName", null); //$NON-NLS-1$
    }

    //************* Métodos Clonables ************************************************
    public POSDistContainer duplicate() {
        POSDistContainer container = new POSDistContainer();
        container.selectedName = selectedName;
        container.reservedName = reservedName;
        // A fresh list keeps later put or remove on the copy from changing this container's order.
        container.nameList = new ArrayList<String>();
        for (String name : nameList) {
            container.nameList.add(name);
        }
        container.nameToDist = new HashMap<String, IContinuousDistribution>();
        for (String name : nameList) {
            // Each distribution is duplicated so edits to the copy do not reach this container's
            // distributions.
            container.nameToDist.put(name, nameToDist.get(name).duplicate());
        }
        return container;
    }
}
