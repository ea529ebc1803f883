/*
 * Holds one node of a three-level tree (root, level-1 Gplan entries, level-2 Pwork entries) built
 * from a Tiposconf object, and keeps that object in step when children are added. fillRoot reads
 * the gplan and pwork lists into child nodes, and each child looks up its cause in the mapas list
 * by key. addChild writes new Gplan, Pwork and Mapa entries back into the Tiposconf, and toXml
 * writes a Tiposconf out. The table model and the cell panel read and set the expand, selection
 * and last-child flags to decide which rows show and which images are drawn.
 */
package cl.cgs.typesconfigurator.ide.models.treeTableModel;

import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.resources.schemas.XmlConnector;
import cl.cgs.rmes.resources.schemas.xml.Gplan;
import cl.cgs.rmes.resources.schemas.xml.Mapa;
import cl.cgs.rmes.resources.schemas.xml.ObjectFactory;
import cl.cgs.rmes.resources.schemas.xml.Pwork;
import cl.cgs.rmes.resources.schemas.xml.Tiposconf;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

public class PairNode {

    static final transient Logger logger = Logger.getLogger(PairNode.class.getName());
    /**
     * setChildren replaces this with the list it is given, and fillRoot and the table model read
     * it in order.
     */
    private List<PairNode> children; // lista de todos los hijos
    private PairNode parent; // apuntador padre
    private String parentkey; // parent key
    /**
     * Every constructor starts this as true; updateExpand flips it only for nodes that have
     * children.
     */
    private boolean doMustExpand; // expanded or not
    private int level; // nivel del nodo
    private boolean isRoot; // TRUE if root of the tree
    /**
     * The table model's path walk sets this to true on the last child of each expanded node;
     * nothing here sets it back to false.
     */
    private boolean isLastChild; // TRUE if last child
    private boolean isSelected; // TRUE if data es seleccionado (checked)
    private String key;
    private String description;
    /**
     * Defaults to "D", which the table model shows as an empty Subtipo; otherwise it holds the
     * third comma-separated field of the matching Mapa value.
     */
    private String cause;
    private ClassLoader classLoader;
    private Tiposconf tiposconf;
    
    // constructor root nodo
    public PairNode(ClassLoader classLoader, Tiposconf tiposconf) {
	// The root starts with an empty key and cause "D", and keeps the class loader and Tiposconf
	// that fillRoot and toXml need.
	children = new ArrayList<PairNode>();
	doMustExpand = true;
	parentkey = "";
	key = "";
	description = "";
	cause="D";   
	level = 0;
	isRoot = true;
	isLastChild = false;
	this.parent = null;
	isSelected = false;
	this.classLoader = classLoader;
	this.tiposconf = tiposconf;
    }
    
    /**
     * Builds a node with an explicit cause and no lookup; class loader, parent and selection keep
     * their defaults (null, null, false).
     */
    public PairNode(String key, String description, String cause, int level, Tiposconf tiposconf){
	children = new ArrayList<PairNode>();
	doMustExpand = true;
	parentkey = "";
	this.key = key;
	this.level = level;
	this.description = description;
	isRoot = false;
	this.cause = cause;
	this.tiposconf= tiposconf;
    }
   
    // constructor de los hijos
    public PairNode(String key, String description, int level,
	    ClassLoader classLoader, Tiposconf tiposconf, String parentkey) {
	// Level-1 nodes look up their own key, and level-2 nodes look up the parent key joined to
	// their own, e.g. gplan "G1" with pwork "P3" looks up "G1P3"; other levels keep "D". The
	// Tiposconf is used only for this lookup and is not stored.
	children = new ArrayList<PairNode>();
	doMustExpand = true;
	cause = "D";
	this.key = key;
	this.level = level;
	this.description = description;
	this.classLoader = classLoader;
	this.parentkey = parentkey;
	if (level == 2) {
	    findCause(parentkey + key, tiposconf);
	} else if (level == 1) {
	    findCause(key, tiposconf);
	}
    }

    // llena raiz
    public void fillRoot() {
	// Only the root fills itself; on other nodes the call does nothing. Clearing first means a
	// second call rebuilds the children rather than duplicating them.
	if (isRoot) {
	    children.clear();
	    ArrayList gplanes = (ArrayList) tiposconf.getGplanes().getGplan();
	    Iterator it = gplanes.iterator();
	    while (it.hasNext()) {
		Gplan gplan = (Gplan) it.next();
		PairNode padre = new PairNode(gplan.getId(), gplan
			.getNombre(), 1, this.classLoader, this.tiposconf, "root");
		ArrayList pworks = (ArrayList) gplan.getPwork();
		Iterator it_pworks = pworks.iterator();
		while (it_pworks.hasNext()) {
		    Pwork pwork = (Pwork) it_pworks.next();
		    PairNode hijo = new PairNode(pwork.getId(), pwork
			    .getNombre(), 2, this.classLoader,this.tiposconf,
			    padre.getKey());
		    padre.children.add(hijo);
		}
		this.children.add(padre);
	    }
	}
    }
    
    // convierte a XML (solo si es root)
    public void toXml(Tiposconf tiposconf, String CONF_FILENAME){
	// Non-root nodes ignore the call; the Tiposconf passed in, not the stored one, is written to
	// the given file name.
	if (isRoot){
	    XmlConnector conn = new XmlConnector (CONF_FILENAME, this.classLoader);
	    conn.marshall(tiposconf);	    
	}
    }

    // encuentra los subtipos de los pwork y los gplans
    private void findCause(String key, Tiposconf tiposconf) {
	// Scans every Mapa, so if several keys match, the last one wins. The value needs at least
	// three comma-separated tokens, e.g. "a,b,X" gives cause "X"; with fewer, nextToken throws
	// NoSuchElementException.
	ArrayList maps = (ArrayList)tiposconf.getMapas().getMapa();
	Iterator it = maps.iterator();
	while (it.hasNext()) {
	    Mapa map = (Mapa) it.next();
	    if (map.getKey().equals(key)) {
		StringTokenizer tokens = new StringTokenizer(map.getValue(), ",");
		tokens.nextToken();
		tokens.nextToken();
		this.cause = tokens.nextToken();			
	    }
	}
    }

    // selecciona o deselecciona un nodo
    public void setSelected(boolean isSelected) {
	this.isSelected = isSelected;

    }

    // entrega el estado del atributo boolean seleccionado
    public boolean isSelected() {
	return this.isSelected;
    }


    // obtiene el predecesor directo
    public PairNode getDirectParent() {
	return this.parent;
    }

    // setea ultimo hijo
    public void setLastChild(boolean isLastChild) {
	this.isLastChild = isLastChild;
    }

    // es ultimo hijo?
    public boolean isLastChild() {
	return this.isLastChild;
    }

    // setea descripcion
    public void setDescripcion(String description) {
	this.description = description;
    }

    // setea hijo
    public void setChildren(List<PairNode> children) {       
	// Moves each child to one level below this node, and it.set writes back the same object. The
	// given list itself becomes the children list, and parent links are not set.
	ListIterator it = children.listIterator();
	while (it.hasNext()){
	    PairNode n = (PairNode)it.next();
	    n.setLevel(this.level+1);
	    it.set(n);	    
	}
	this.children = children;
    }

    // entrega todos los nodes contenidos en el nodo
    public List<PairNode> getChildren() {
	return this.children;
    }

    // Adicionar un hijo
    public void addChild(PairNode child, Tiposconf tiposconf) {
	// Changes only the Tiposconf; this node's children list is not touched here.
	child.setLevel(this.level+1);
	ObjectFactory factory = new ObjectFactory();	
	// Under the root a new Gplan is built; a duplicate id shows a message dialog, and nothing is
	// changed.
	if (this.level==0){
	    Gplan gplan = factory.createGplan();
	    gplan.setId(child.getKey());
	    gplan.setNombre(child.getDescription());
	    Iterator it = tiposconf.getGplanes().getGplan().iterator();
	    boolean proceed = true;
	    while (it.hasNext() && proceed){
		if (((Gplan)it.next()).getId().equals(gplan.getId())){
		    JOptionPane.showMessageDialog(null, Utilities.getString("Hijo_ya_existe")+": "+gplan.getId());
		    proceed = false;
		}		 
	    }	    
	    if (proceed){		
		Mapa map = factory.createMapa();
		Iterator itmaps = tiposconf.getMapas().getMapa().iterator();
		boolean exists = false;
		while (itmaps.hasNext() && !exists){
		    Mapa tempmap = (Mapa)itmaps.next();
		    if (tempmap.getKey().equals(child.getKey())){
			map.setKey(child.getKey());
			// An existing map for this key keeps its first four characters and takes the new
			// cause, e.g. "a,b,X" with cause "Y" becomes "a,b,Y". The old entry is removed and the
			// new one added along with the Gplan, and setting exists ends the loop before the
			// iterator is used again after the lists change.
			map.setValue(tempmap.getValue().substring(0,4)+child.getCause());
			exists = true;
			itmaps.remove();
			tiposconf.getGplanes().getGplan().add(gplan);
			tiposconf.getMapas().getMapa().add(map);
		    }
		}
		if (!exists){
		    map.setKey(child.getKey());
		    // With no map yet, the first two fields are filled with "-".
		    map.setValue("-,-,"+child.getCause());	
		    tiposconf.getGplanes().getGplan().add(gplan);
		    tiposconf.getMapas().getMapa().add(map);
		}
	    }	    
	    }
	// Under a level-1 node, the Pwork goes into the Gplan whose id equals this key, and its map is
	// keyed by the two keys joined, which is the key the child constructor looks up. Nodes at
	// level 2 or deeper add nothing.
	if (this.level==1){
	    Pwork pwork = factory.createPwork();
	    pwork.setId(child.getKey());
	    pwork.setNombre(child.getDescription());
	    Iterator itgplan = tiposconf.getGplanes().getGplan().iterator();
	    while (itgplan.hasNext()){
		Gplan gplantemp = (Gplan)itgplan.next();
		if (gplantemp.getId().equals(this.key)){  
		    Iterator itpwork = gplantemp.getPwork().iterator();
		    boolean proceed = true;
		    while (itpwork.hasNext() && proceed){
			if (((Pwork)itpwork.next()).getId().equals(pwork.getId())){
			    JOptionPane.showMessageDialog(null, Utilities.getString("Hijo_ya_existe")+": "+pwork.getId());
			    proceed = false;
			}
		    }
		    if (proceed){
			gplantemp.getPwork().add(pwork);
			Iterator itmapas = tiposconf.getMapas().getMapa().iterator();
			boolean exists = false;
			while (itmapas.hasNext() && !exists){
			    Mapa mapatemp = (Mapa) itmapas.next();
			    if (mapatemp.getKey().equals(this.key+child.getKey())){
				// Unlike the level-0 case, the existing map value is rewritten in place, keeping
				// its first four characters.
				mapatemp.setValue(mapatemp.getValue().substring(0,4)+child.getCause());
				exists = true;
			    }
			}
			if (!exists){
			    Mapa mapa = factory.createMapa();
			    mapa.setKey(this.key+child.getKey());
			    mapa.setValue("-,-,"+child.getCause());
			    tiposconf.getMapas().getMapa().add(mapa);
			}
		    }
		}
	    }	    
	}
    }

    // entrega un nodo en cierto nivel dependiendo del parametro
    public PairNode getParent(int parentLevel) {		
	// Walks up level-1-parentLevel steps from the direct parent, e.g. a level-3 node asked for
	// level 1 steps once from its level-2 parent. A request for level 0, or for a level equal to
	// or greater than this node's, gives null.
	if (parentLevel >= this.level)
	    return null;
	else if (parentLevel == 0)
	    return null;
	else {
	    PairNode parentAux = this.getDirectParent();
	    for (int i = this.level - 1; i > parentLevel; i--) {
		parentAux = parentAux.getDirectParent();
	    }
	    return parentAux;
	}
    }
       
    
    /**
     * The key is what the panel shows as the row text.
     */
    public String toString(){
	return this.key;
    }

    
    // actualiza estado (expande o no)
    public void updateExpand() {
	// Leaves never toggle, so they stay marked as expanded.
	if (!this.getChildren().isEmpty())
	    this.doMustExpand = !this.doMustExpand;
    }

    // es necesario expandir?
    public boolean doMustExpand() {
	return this.doMustExpand;
    }
    
    public String getKey(){
	return this.key;
    }

    public String getDescription(){
	return this.description;
    }

    public String getCause(){
	return this.cause;
    }
    
    public String getParentKey(){
	return this.parentkey;
    }	    
    
    public int getLevel (){
	return this.level;
    }   
    
    public void setLevel(int level){
	this.level = level;
    }
    
    public boolean isRoot(){
	return this.isRoot;
    }
    
   
}
