/*
 * Keeps tuple lists keyed by nick in parallel lists: nicks stays sorted so every lookup can use
 * Collections.binarySearch, and the same index reaches the matching list in dataBase and, once it
 * exists, the matching entry in filenames. put and remove insert or delete at one index in each
 * list to keep them aligned. Persistence has two stages: persist and restore handle the alias, the
 * nicks in use and either the nick list (binary element) or per-nick serial groups, while
 * persistOnFile and restoreFromFile write and read the tuple lists as one zip entry per nick.
 * restoreFromFile therefore needs nicks already restored, in the order they were written.
 */
package cl.cgs.rmes.imported.tupleManagment.repository;

import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleIO.CsvTypeManagerRmes;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.RmesRuntimeException;
import cl.garvonix.odb.binary.ODBBinaryElement;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.apache.log4j.Logger;

public class Repository implements IRepository{

	static final long serialVersionUID = 1l;
	
	static final Logger LOG = Logger.getLogger(Repository.class);
	
	public static final String DEFAULT_NAME = Utilities.getString("Repositorio") + "_";
	
	protected String alias;
	/**
	 * Names of users of this repository; isUsed is true while any remain, and addNickInUse skips
	 * one already present.
	 */
	protected List<String> nicksInUse;
	protected ArrayList<String> nicks;
	/**
	 * Entry i holds the tuples of nicks.get(i); the two lists always change at the same index.
	 */
	protected ArrayList<List<Tuple>> dataBase;

	/**
	 * Null until restoreDatabase fills it; put and remove touch it only when it exists.
	 */
	private ArrayList<String> filenames;
	private List<Tuple> tempTuplas;
	
	/**
	 * Leaves every list null, so a restore must fill them before lookups or puts can run.
	 */
	public Repository(){
	}
	
	public Repository(String alias){
		this.alias = alias;
		this.nicksInUse = new ArrayList<String>();
		
		this.nicks    = new ArrayList<String>();
		this.dataBase = new ArrayList<List<Tuple>>();	
	}
	
	@Override
	public String getAlias() {
		return alias;
	}
	
	public void setAlias(String alias){
		this.alias = alias;
	}
	
	public void setTuples(String nick, List<Tuple> tuples){
		put(nick, tuples);
	}

	@Override
	public void put(String nick,  List<Tuple> tuples){
		// Example: with nicks [A, C], putting B gives binarySearch -2, so index becomes 1 and B
		// goes between A and C; putting C again replaces its list in place.
		int index = Collections.binarySearch(nicks, nick);
		if(index >= 0){
			dataBase.set(index, tuples);
		}else{
			index = -index - 1;
			nicks.add(index, nick);
			dataBase.add(index, tuples);
			if(filenames != null){
				// A newly added nick has no serial-group file, so a null slot keeps filenames
				// aligned with nicks.
				filenames.add(index, null);
			}
		}
	}

	public List<Tuple> getTuples(String nick, boolean filterCharacters) {
		if (nick == null || nick.isEmpty()) {
			throw new RuntimeException("Nickname nulo");
		}
		int index = Collections.binarySearch(nicks, nick);
		if(index >= 0){
			List<Tuple> tuples = dataBase.get(index);
			return tuples;
		}else{
			// An unknown nick yields a fresh empty list, not null, and changes to that list are
			// not stored in the repository.
			return new ArrayList<Tuple>(0);
		}	
	}
	
	@Override
	public List<Tuple> getTuples(String nick) {
		if (nick == null || nick.isEmpty()) {
			throw new RuntimeException("Nickname nulo");
		}
		int index = Collections.binarySearch(nicks, nick);
		if(index >= 0){
			List<Tuple> tuples = dataBase.get(index);
			return tuples;
		}else{
			return new ArrayList<Tuple>(0);
		}	
	}

	@Override
	public List<Tuple> getAllTuples() {
		// Concatenates the lists in sorted nick order; the tuples are the stored objects, not
		// copies.
		List<Tuple> iitVector = new ArrayList<Tuple>();
		for(List<Tuple> tuples : dataBase){
			iitVector.addAll(tuples);
		}
		return iitVector;
	}
	
	@Override
	public void addNickInUse(String nickInUse) {
		if(!nicksInUse.contains(nickInUse)) {
			nicksInUse.add(nickInUse);
		}
	}
	
	@Override
	public void removeNickInUse(String nickInUse) {
		nicksInUse.remove(nickInUse);
	}		
	
	@Override
	public boolean isUsed() {
		return !nicksInUse.isEmpty();
	}	
	
	@Override
	public List<String > getNicksInUse(){
		return  nicksInUse;
	}
	
	public int getTotalSubsystemCount(){ 
		return dataBase.size();
	}
	
	public int getSubsystemWithDataCount(){
		int count = 0;
		for(List<Tuple> tuples : dataBase){
			if(!tuples.isEmpty()){
				count++;
			}
		}
		return count;
	}
	
	public int getDetentionCount(){
		int count = 0;
		for(List<Tuple> tuples : dataBase){
			count += tuples.size();
		}
		return count;		
	}
	
	@Override
	public Repository duplicate(){
		// Each tuple is copied with Tuple.duplicate and inserted through put, so the copy has its
		// own lists; nicksInUse and filenames of this repository are not carried over.
		Repository dupRep = new Repository(alias);
		int n = nicks.size();
		for (int i=0; i<n; i++) {
			String nick = nicks.get(i);
			List<Tuple> tuples = dataBase.get(i); 
			List<Tuple> dupTuples = new ArrayList<Tuple>();
			for (Tuple iit: tuples) {
				dupTuples.add(iit.duplicate());
			}
			dupRep.put(nick, dupTuples);
		}
		return dupRep;
	}
	
	@Override
	public String toString(){
		return alias;
	}
	
	/********************************************************************
	 * 
	 * Metodos relacionados con la persistencia. Tener cuidado aquí.
	 * 
	 ********************************************************************/
    public ODBElement persist( ODBContext ctx )throws ODBException  {
    	
    	ODBElement e = ctx.createElement( getDescriptorName() );
        
        e.setAttribute( "alias", alias);
        
        e.addGroup("nicksInUse", "nick", nicksInUse, ctx, String.class);
        
        // A binary element stores only the nick list, leaving tuple data to persistOnFile; any
        // other element stores the tuples as serial reference groups through persistDatabase.
        if(e instanceof ODBBinaryElement){
        	ODBBinaryElement element = (ODBBinaryElement)e;
        	element.addGroup("nicks", "nick", nicks, ctx, String.class);
        }else{
        	persistDatabase(e, ctx);
        }
        
        return( e );
        
    }

    @Override
    public void persistOnFile(File fileRepo) throws IOException{

    	/*
    	 * Serialización del repositorio: una entrada del zip por cada nick,
    	 * con su lista de tuplas serializada.
    	 */
    	
        try (ZipOutputStream stream = new ZipOutputStream(new FileOutputStream(fileRepo))){
        	int n = nicks.size();
        	for(int i=0;i<n;i++){
        		String nick = nicks.get(i);
        		// Entries are written in sorted nick order, named by nick, each holding the Java
        		// serialization of that nick's whole list; restoreFromFile reads them back by
        		// position.
        		stream.putNextEntry(new ZipEntry(nick));
        		ByteArrayOutputStream baos = new ByteArrayOutputStream();
        		try (ObjectOutputStream oos = new ObjectOutputStream(baos)){
        			oos.writeObject(dataBase.get(i));				
        		}
        		stream.write(baos.toByteArray());
        		stream.closeEntry();
        	}
        }
    	
		/*
		 * Respaldo del repositorio en formato CSV, junto al archivo del repositorio.
		 */
        CsvTypeManagerRmes manager = new CsvTypeManagerRmes();
        // A second archive, named after the alias, goes in the same directory and holds a single
        // CSV entry with every tuple of every nick.
        File fileRepoBackup = new File(fileRepo.getParentFile(), alias + ".zip");
        try (ZipOutputStream csvStream = new ZipOutputStream(new FileOutputStream(fileRepoBackup))){
        	csvStream.putNextEntry(new ZipEntry(alias + ".csv"));
        	int n = nicks.size();
        	for(int i=0;i<n;i++){
        		String nick = nicks.get(i);
        		List<Tuple> tuples = dataBase.get(i);
        		for (Tuple tuple: tuples) {
        			// Sets each tuple's nick to its key so the formatted line carries it; this
        			// also changes the stored tuple itself.
        			tuple.setNickTuple(nick);
        			csvStream.write(manager.format(tuple).getBytes());
        			// Bytes use the platform default charset, and each line ends with a bare
        			// newline.
        			csvStream.write("\n".getBytes());
        		}
        	}
        	csvStream.closeEntry();
        }
    }
    
    @Override
    public String getDescriptorName(){
    	return( "Repository");
    }
    
    @Override
    public void restore( ODBElement e, ODBContext ctx ) throws ODBException 
    {
        // A missing alias attribute becomes "?".
        this.alias = e.getAttribute( "alias", "?" );
        
        this.nicksInUse = new ArrayList<String>();
    	e.getGroup("nicksInUse", nicksInUse, String.class);
    	
        if(e instanceof ODBBinaryElement){
        	ODBBinaryElement element = (ODBBinaryElement)e;
        	this.nicks = new ArrayList<String>();
        	element.getGroup("nicks",  nicks, String.class);
        }else{
        	restoreDatabase(e, ctx);
        }
    }
    
    @Override
    public void restoreFromFile(File fileRepo) throws IOException{
    	
        // Rebuilds dataBase from scratch; the size of nicks decides how many entries are read, so
        // nicks must already hold the restored names.
        dataBase = new ArrayList<List<Tuple>>();

        if(fileRepo.exists()){
			try (ZipInputStream stream = new ZipInputStream(new FileInputStream(fileRepo))){
				int n = nicks.size();
				for(int i=0;i<n;i++){
					// The entry name is not checked: the i-th entry is taken as the list of the
					// i-th nick.
					stream.getNextEntry();
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					byte[] buffer = new byte[1024];
					int len;
					// ZipInputStream.read returns -1 at the end of the current entry, so this loop
					// copies exactly one entry.
					while((len=stream.read(buffer)) >= 0){
						out.write(buffer, 0, len);
					}
					out.close();
					List<Tuple> tuples;
					try (ObjectInputStream ois = createTupleInputStream(new ByteArrayInputStream(out.toByteArray()))){

						try {
							tuples = (List<Tuple>)ois.readObject();
							dataBase.add(tuples);
						} catch (ClassNotFoundException e) {
							e.printStackTrace();
							// An unknown class still adds an empty list so dataBase keeps one slot
							// per nick; a rejected class instead raises InvalidClassException, an
							// IOException that ends the whole restore.
							dataBase.add(new ArrayList<Tuple>(0));
						}		
					}
					stream.closeEntry();
				}				
			}
   	
        }else{
        	System.err.println("Archivo de repositorio no encontrado:");
        	System.err.println(" -> " + fileRepo);
        	System.err.println("Generando repositorio vacio");
        	// Without the file every nick gets an empty list, keeping dataBase the same length as
        	// nicks.
        	int n = nicks.size();
        	for(int i=0;i<n;i++){
        		dataBase.add(new ArrayList<Tuple>(0));
        	}
        }


    }
    
    /**
     * Checks each class named in the stream with isTupleDataClass and refuses a rejected one with
     * InvalidClassException before it is resolved.
     */
    private static ObjectInputStream createTupleInputStream(InputStream in) throws IOException{
    	return new ObjectInputStream(in){
    		@Override
    		protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException{
    			if(!isTupleDataClass(desc.getName())){
    				throw new InvalidClassException(desc.getName(), "Clase no permitida en el repositorio");
    			}
    			return super.resolveClass(desc);
    		}
    	};
    }
    
    private static boolean isTupleDataClass(String name){
    	String className = name;
    	// Array descriptors are unwrapped: "[[I" reduces to "I", a single letter for a primitive
    	// type, which is accepted at once; "[Ljava.lang.String;" reduces to "java.lang.String" and
    	// is then checked by package.
    	if(className.startsWith("[")){
    		while(className.startsWith("[")){
    			className = className.substring(1);
    		}
    		if(className.length() == 1){
    			return true;
    		}
    		if(className.startsWith("L") && className.endsWith(";")){
    			className = className.substring(1, className.length() - 1);
    		}
    	}
    	// Only names under these four package prefixes pass; every other class is rejected.
    	return className.startsWith("java.lang.")
    			|| className.startsWith("java.util.")
    			|| className.startsWith("java.math.")
    			|| className.startsWith("cl.cgs.rmes.");
    }
    
    private void persistDatabase(ODBElement e, ODBContext ctx) throws ODBException{
    	
        if( dataBase != null ){
        	List<String> dataGroups = new LinkedList<String>();
        	int n = nicks.size();
        	for(int i=0;i<n;i++){
        		String nick = nicks.get(i);
        		List<Tuple> tuples = dataBase.get(i);
        		String groupName = createGroupName(nick);
        		e.addSerialReferencesGroup(groupName, "stuple", tuples, ctx);
        		dataGroups.add(nick);
        	}
        	// The nick list goes into its own group so restore can rebuild each serial group name
        	// from it.
        	e.addGroup("stuples_groups", "stuples_group", dataGroups, ctx);
        }
    	
    }
    
    private String createGroupName(String nick){
    	String groupName = "stuples___" + nick;
    	groupName = groupName.replace(' ', '_');
    	return groupName;
    }
    
    private void restoreDatabase(ODBElement e, ODBContext ctx) throws ODBException{
    	List<String> dataGroups = new LinkedList<String>();
    	e.getGroup("stuples_groups",  dataGroups, String.class);
    	nicks = new ArrayList<String>();
    	dataBase = new ArrayList<List<Tuple>>();
    	filenames = new ArrayList<String>();
    	for(String nick : dataGroups){
    		String groupName = createGroupName(nick);
    		// Tuples are not read here: each slot gets an empty list plus the filename of its
    		// serial group.
    		String filename = e.getFilenameOfSerialGroup(groupName);
    		int index = Collections.binarySearch(nicks, nick);
    		// Inserting at the binarySearch point keeps nicks sorted whatever order the groups
    		// were stored in; a repeated nick throws.
    		if(index < 0){
    			index = -index - 1;
    			nicks.add(index, nick);
    			dataBase.add(index, new ArrayList<Tuple>(0));
    			filenames.add(index, filename);       			
    		}else{
    			throw new RuntimeException("Los nicks deben ser unicos");
    		}
    	}
    }
    
    /********************************************************************
	 * 
	 * Métodos de consulta de información del repositorio.
	 * 
	 ********************************************************************/
    @Override
	public String getNick(int index){
		return nicks.get(index);
	}

    public List<Tuple> getTuples(int index){
		return dataBase.get(index);
	}

	@Override
	public List<String> getNicks(){
		return nicks;
	}

	public ArrayList<String> getFilenames(){
		return filenames;
	}

    @Override
	public String getFilename(String nick){
		int index = Collections.binarySearch(nicks, nick);
		// Null for unknown nicks, for nicks added later through put, and when filenames was never
		// restored.
		return index >= 0 && filenames != null ? filenames.get(index) : null;
	}

    @Override
	public void remove(String nick){
		int index = Collections.binarySearch(nicks, nick);
		if(index >= 0){
			// filenames, when restored, is shortened at the same index so it stays aligned.
			nicks.remove(index);
			dataBase.remove(index);
			if(filenames != null){
				filenames.remove(index);
			}
		}
	}

    @Override
    public boolean isEmpty(){
    	return nicks.isEmpty();
    }

    @Override
    public int size(){
    	return nicks.size();
    }

    public boolean containsNick(String nick){
    	return Collections.binarySearch(nicks, nick) >= 0;
    }

    @Override
    public void updateNick(String oldNick, String newNick){
    
    	List<Tuple> tuples;
    	int index;
    	index = Collections.binarySearch(nicks, oldNick);
    	if(index >= 0){
    		// The clash check runs before removal, so a refused rename leaves the repository
    		// unchanged; renaming to the same nick passes and just reinserts the entry.
    		if(!oldNick.equals(newNick) && Collections.binarySearch(nicks, newNick) >= 0){
    			throw new RmesRuntimeException("El nick ya existe: " + newNick);
    		}
    		nicks.remove(index);
    		tuples = dataBase.remove(index);
    	}else{
    		throw new RmesRuntimeException("El nick no existe: " + oldNick);
    	}
		// The tuple list moves with the nick to the new sorted position.
		index = Collections.binarySearch(nicks, newNick);
		if(index < 0){
			index = -index - 1;
			nicks.add(index, newNick);
			dataBase.add(index, tuples);       			
		}else{
			// A clash with another existing nick is refused above, before the old entry is
			// taken out.
			throw new RmesRuntimeException("El nick ya existe: " + newNick);
		}
    
    }    

    @Override
    public void setTempTuples(List<Tuple> tuplas) {
    	// Held apart from the nick-keyed data; neither persist nor persistOnFile writes it.
    	this.tempTuplas = tuplas;
    }
    
    @Override
    public List<Tuple> getTempTuplas(){
    	return tempTuplas;
    }

}
