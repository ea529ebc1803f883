/*
 * Keeps tuples grouped by subsystem nick in index-aligned lists kept sorted by nick. A binary
 * search finds a nick's slot, and the same index selects its tuple list and, after an ODB restore,
 * its file name. Callers add, rename and remove groups through put, updateNick and remove, and
 * track the nicks in use separately from the stored groups. With a binary ODB element only the
 * nick names go into the element, and the tuple lists go to a zip written by persistOnFile and
 * read back by restoreFromFile after restore. With any other element every group is written as a
 * serial-reference group instead.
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
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.apache.log4j.Logger;

public class Repository implements IRepository {

    static final long serialVersionUID = 1L;

    static final Logger LOG = Logger.getLogger(Repository.class);

    public static final String DEFAULT_NAME = Utilities.getString("Repositorio") + "_";

    protected String alias;

    //nicks en uso
    protected List<String> nicksInUse;

    //listado de nombres ordenados de los subsistemas
    protected ArrayList<String> nicks;

    //vector de vectores de tuplas
    //cada tupla tiene un subsistema asociado
    protected ArrayList<List<Tuple>> dataBase;

    /**
     * Parallel to nicks when non-null; only restoreDatabase creates it, so it stays null for
     * repositories built with the name constructor or restored from a binary element.
     */
    private ArrayList<String> filenames;

    /**
     * Held for callers through setTempTuples and getTempTuplas; duplicate does not copy it and no
     * persistence method writes it.
     */
    private List<Tuple> tempTuplas;

    /**
     * Constructor vacio, usado al restaurar el repositorio desde su
     * persistencia
     */
    public Repository() {
    }

    /**
     * Crea un Repositorio vacio con el nombre indicado
     */
    public Repository(String name) {
        // Every list starts empty, and an empty nicks list is trivially sorted for the binary
        // searches below.
        alias = name;
        nicksInUse = new ArrayList<String>();
        nicks = new ArrayList<String>();
        dataBase = new ArrayList<List<Tuple>>();
    }

    /**
     * Retorna el nombre del Repositorio
     *
     * @return nombre del repositorio
     */
    @Override
    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setTuples(String nick, List<Tuple> tuples) {
        put(nick, tuples);
    }

    @Override
    public void put(String nick, List<Tuple> tuples) {

        int index = java.util.Collections.binarySearch(nicks, nick);

        if (index >= 0) {
            // An existing nick keeps its slot and its list is replaced, not merged.
            dataBase.set(index, tuples);
        } else {
            // binarySearch returns minus the insertion point minus one; with nicks [A, C], putting
            // B gives -2, so index becomes 1 and B lands between A and C, keeping nicks sorted and
            // dataBase aligned.
            index = -index - 1;
            nicks.add(index, nick);
            dataBase.add(index, tuples);
            if (filenames != null) {
                // A null placeholder keeps filenames aligned with nicks; getFilename then returns
                // null for this nick.
                filenames.add(index, null);
            }
        }
    }

    /**
     * @param nick el nick del sistema
     * @return un vector con las tuplas que ocurren en la subsistema de nombre
     * <code>nick</code>
     */
    public List<Tuple> getTuples(String nick, boolean filterCharacters) {
        if (nick == null || nick.isEmpty()) {
            throw new RuntimeException("Nickname nulo");
        }
        int index = java.util.Collections.binarySearch(nicks, nick);
        if (index >= 0) {
            return dataBase.get(index);
        } else {
            return new ArrayList<Tuple>(0);
        }
    }

    @Override
    public List<Tuple> getTuples(String nick) {
        if (nick == null || nick.isEmpty()) {
            throw new RuntimeException("Nickname nulo");
        }
        int index = java.util.Collections.binarySearch(nicks, nick);
        if (index >= 0) {
            return dataBase.get(index);
        } else {
            return new ArrayList<Tuple>(0);
        }
    }

    @Override
    public List<Tuple> getAllTuples() {
        // Concatenates the groups in sorted nick order into a new list; the tuple objects
        // themselves are shared.
        List<Tuple> iitVector = new ArrayList<Tuple>();
        for (List<Tuple> tuples : dataBase) {
            iitVector.addAll(tuples);
        }
        return iitVector;
    }

    @Override
    public void addNickInUse(String nick) {
        // Keeps each nick at most once, so one removeNickInUse call clears it, and isUsed turns
        // false once all are removed.
        if (!nicksInUse.contains(nick)) {
            nicksInUse.add(nick);
        }
    }

    @Override
    public void removeNickInUse(String nick) {
        nicksInUse.remove(nick);
    }

    @Override
    public boolean isUsed() {
        return !nicksInUse.isEmpty();
    }

    @Override
    public List<String> getNicksInUse() {
        // Returns the live list, so a caller's changes to it affect isUsed.
        return nicksInUse;
    }

    /**
     * @return cantidad total de subsistemas en el repositorio
     */
    public int getTotalSubsystemCount() {
        return dataBase.size();
    }

    /**
     * @return cantidad de subsistemas con al menos una detencion
     */
    public int getSubsystemWithDataCount() {
        int count = 0;
        for (List<Tuple> tuples : dataBase) {
            if (!tuples.isEmpty()) {
                count++;
            }
        }
        return count;
    }

    /**
     * @return numero de detenciones en el repositorio
     */
    public int getDetentionCount() {
        int count = 0;
        for (List<Tuple> tuples : dataBase) {
            count += tuples.size();
        }
        return count;
    }

    /**
     * @return copia del repositorio
     */
    @Override
    public Repository duplicate() {
        // The copy gets fresh tuples from Tuple.duplicate and is rebuilt through put, but starts
        // with no nicks in use, no filenames and no temporary tuples.
        Repository dupRep = new Repository(alias);
        int n = nicks.size();
        for (int i = 0; i < n; i++) {

            String nick = nicks.get(i);
            List<Tuple> tuples = dataBase.get(i);
            List<Tuple> dupTuples = new ArrayList<Tuple>();
            for (Tuple iit : tuples) {
                dupTuples.add(iit.duplicate());
            }

            dupRep.put(nick, dupTuples);
        }
        return dupRep;
    }

    /**
     * @return texto representativo del repositorio
     */
    @Override
    public String toString() {
        return alias;
    }

    /**********************************
     * Metodos de persistencia *
     **********************************/

    public ODBElement persist(ODBContext ctx) throws ODBException {

        ODBElement e = ctx.createElement(getDescriptorName());

        e.setAttribute("alias", alias);

        e.addGroup("nicksInUse", "nick", nicksInUse, ctx, String.class);

        // A binary element stores only the nick names; the tuple lists must then be written with
        // persistOnFile and read back with restoreFromFile.
        if (e instanceof ODBBinaryElement) {
            ODBBinaryElement element = (ODBBinaryElement) e;
            element.addGroup("nicks", "nick", nicks, ctx, String.class);
        } else {
            persistDatabase(e, ctx);
        }

        return e;
    }

    @Override
    public void persistOnFile(File fileRepo) throws IOException {

        // Write a zip file with the repository information
        try (final ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(fileRepo))) {
            // Each nick gets one entry holding its Java-serialized tuple list, written in sorted
            // nick order, which restoreFromFile depends on because it reads entries by position.
            int n = nicks.size();
            for (int i = 0; i < n; i++) {
                String nick = nicks.get(i);
                zos.putNextEntry(new ZipEntry(nick));
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                try (ObjectOutputStream oos = new ObjectOutputStream(baos)) {
                    oos.writeObject(dataBase.get(i));
                }
                zos.write(baos.toByteArray());
                zos.closeEntry();
            }
        }

        // Write a csv file with the repository information
        final CsvTypeManagerRmes manager = new CsvTypeManagerRmes();
        // A second archive named after the alias goes next to fileRepo, or into the working
        // directory when fileRepo has no parent, and holds a single CSV entry with one line per
        // tuple.
        final File fileRepoBackup = new File(fileRepo.getParentFile(), alias + ".zip");
        try (final ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(fileRepoBackup))) {
            zos.putNextEntry(new ZipEntry(alias + ".csv"));
            int n = nicks.size();
            for (int i = 0; i < n; i++) {
                String nick = nicks.get(i);
                final List<Tuple> tuples = dataBase.get(i);
                for (Tuple tuple : tuples) {
                    // Passes each group's nick to its tuples before formatting, so this export
                    // also touches the tuples held in memory.
                    tuple.setNickTuple(nick);
                    // getBytes encodes the CSV text with the platform default charset.
                    zos.write(manager.format(tuple).getBytes());
                    zos.write("\n".getBytes());
                }
            }
            zos.closeEntry();
        }

    }

    @Override
    public String getDescriptorName() {
        return "Repository";
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {

        alias = e.getAttribute("alias", "?");

        nicksInUse = new ArrayList<String>();
        e.getGroup("nicksInUse", nicksInUse, String.class);
        // On this path only nicks is rebuilt; dataBase is left as it was until restoreFromFile
        // fills it, so both calls are needed, in that order.
        if (e instanceof ODBBinaryElement) {
            ODBBinaryElement element = (ODBBinaryElement) e;
            nicks = new ArrayList<String>();
            element.getGroup("nicks", nicks, String.class);
        } else {
            restoreDatabase(e, ctx);
        }

    }

    @Override
    public void restoreFromFile(File fileRepo) throws IOException {
        // dataBase is rebuilt from scratch and must end with exactly one list per nick, in nick
        // order, in every branch below.
        dataBase = new ArrayList<>();
        if (fileRepo.exists()) {
            try (final ZipInputStream zis = new ZipInputStream(new FileInputStream(fileRepo))) {
                // Como nicks está inicializado, tiene los nombres de todas las entradas
                int n = nicks.size();

                for (int i = 0; i < n; i++) {
                    // Entry names are not compared with nicks; the i-th entry is taken as the
                    // group of the i-th sorted nick.
                    zis.getNextEntry();

                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    int len;
                    // read returns -1 at the end of the current entry, so this copies exactly one
                    // entry's bytes into memory before deserializing them.
                    while ((len = zis.read(buffer)) >= 0) {
                        out.write(buffer, 0, len);
                    }
                    out.close();

                    ObjectInputStream objectIn = new ObjectInputStream(new ByteArrayInputStream(out.toByteArray()));
                    try {
                        List<Tuple> tuples = (List<Tuple>) objectIn.readObject();
                        dataBase.add(tuples);
                    } catch (ClassNotFoundException ex) {
                        ex.printStackTrace();
                        // An empty list still takes the slot, so later entries stay aligned with
                        // their nicks.
                        dataBase.add(new ArrayList<Tuple>(0));
                    }

                    zis.closeEntry();
                }
            }
        } else {
            // El archivo no existe.
            System.err.println("Archivo de repositorio no encontrado:");
            System.err.println(" -> " + fileRepo);

            System.err.println("Generando repositorio vacio");
            // One empty list per nick keeps every group present but without tuples.
            int n = nicks.size();
            for (int i = 0; i < n; i++) {
                dataBase.add(new ArrayList<Tuple>(0));
            }
        }
    }

    private void persistDatabase(ODBElement e, ODBContext ctx) throws ODBException {

        // When dataBase is null nothing is written, not even the stuples_groups list.
        if (dataBase != null) {
            List<String> dataGroups = new LinkedList<String>();
            int n = nicks.size();
            for (int i = 0; i < n; i++) {

                String nick = nicks.get(i);
                List<Tuple> tuples = dataBase.get(i);
                String groupName = createGroupName(nick);
                e.addSerialReferencesGroup(groupName, "stuple", tuples, ctx);
                dataGroups.add(nick);

            }
            // The nick list is stored so restoreDatabase can rebuild each group name and look up
            // its file.
            e.addGroup("stuples_groups", "stuples_group", dataGroups, ctx);
        }
    }

    private String createGroupName(String nick) {
        String groupName = "stuples___" + nick;
        groupName = groupName.replace(' ', '_');
        return groupName;
    }

    private void restoreDatabase(ODBElement e, ODBContext ctx) throws ODBException {
        List<String> dataGroups = new LinkedList<String>();
        e.getGroup("stuples_groups", dataGroups, String.class);
        nicks = new ArrayList<String>();
        // Groups come back with empty tuple lists; only each group's file name is recovered here.
        dataBase = new ArrayList<List<Tuple>>();
        filenames = new ArrayList<String>();

        for (String nick : dataGroups) {
            String groupName = createGroupName(nick);
            String filename = e.getFilenameOfSerialGroup(groupName);
            // Inserting by binary search sorts the stored nicks regardless of their saved order
            // and keeps nicks, dataBase and filenames aligned.
            int index = java.util.Collections.binarySearch(nicks, nick);
            if (index < 0) {
                index = -index - 1;
                nicks.add(index, nick);
                dataBase.add(index, new ArrayList<Tuple>(0));
                filenames.add(index, filename);

            } else {
                // A repeated nick in the saved list aborts the restore with an exception.
                throw new RuntimeException("Los nicks deben ser unicos");
            }
        }
    }

    @Override
    public String getNick(int index) {
        return nicks.get(index);
    }

    public List<Tuple> getTuples(int index) {
        return dataBase.get(index);
    }

    @Override
    public List<String> getNicks() {
        return nicks;
    }

    public ArrayList<String> getFilenames() {
        return filenames;
    }

    @Override
    public String getFilename(String nick) {
        int index = java.util.Collections.binarySearch(nicks, nick);
        // Null both for an unknown nick and when no filenames list exists.
        return (index >= 0 && filenames != null) ? filenames.get(index) : null;
    }

    @Override
    public void remove(String nick) {
        int index = java.util.Collections.binarySearch(nicks, nick);
        // An unknown nick is ignored; otherwise the same index is dropped from every parallel
        // list.
        if (index >= 0) {
            nicks.remove(index);
            dataBase.remove(index);
            if (filenames != null) {
                filenames.remove(index);
            }
        }
    }

    @Override
    public boolean isEmpty() {
        return nicks.isEmpty();
    }

    @Override
    public int size() {
        return nicks.size();
    }

    public boolean containsNick(String nick) {
        return java.util.Collections.binarySearch(nicks, nick) >= 0;
    }

    @Override
    public void updateNick(String oldNick, String newNick) {

        int index = java.util.Collections.binarySearch(nicks, oldNick);
        if (index >= 0) {
            // Checking the target before removing anything means a clash leaves the repository
            // untouched; renaming a nick to itself skips the check and reinserts the group at the
            // same slot.
            if (!oldNick.equals(newNick) && java.util.Collections.binarySearch(nicks, newNick) >= 0) {
                throw new RmesRuntimeException("El nick ya existe: " + newNick);
            }
            nicks.remove(index);
            // The removed tuple list and file name are carried over, so the renamed group keeps
            // its data.
            List<Tuple> tuples = dataBase.remove(index);
            String filename = (filenames != null) ? filenames.remove(index) : null;

            index = java.util.Collections.binarySearch(nicks, newNick);
            if (index < 0) {
                index = -index - 1;
                nicks.add(index, newNick);
                dataBase.add(index, tuples);
                if (filenames != null) {
                    filenames.add(index, filename);
                }
            } else {
                throw new RmesRuntimeException("El nick ya existe: " + newNick);
            }

        } else {
            // An unknown old nick is an error here, unlike remove, which ignores it.
            throw new RmesRuntimeException("El nick no existe: " + oldNick);
        }
    }

    @Override
    public void setTempTuples(List<Tuple> tuplas) {
        this.tempTuplas = tuplas;
    }

    @Override
    public List<Tuple> getTempTuplas() {
        return tempTuplas;
    }
}
