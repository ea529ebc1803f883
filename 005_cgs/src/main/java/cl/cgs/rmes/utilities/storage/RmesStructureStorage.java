/*
 * Flattens the workspace chain's subsystem tree into a list of records and writes one formatted
 * record per line to rmes_structure.csv in UTF-8. The records are built depth first, and each
 * carries a sequential id plus its parent's id. restore reads the same file back into that list,
 * one record per line, and load returns null. The record list and the id counter are instance
 * fields shared by save, recursive and restore.
 */
package cl.cgs.rmes.utilities.storage;

import cl.cgs.engine.exceptions.RmesException;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.storage.StorageLoader;
import cl.cgs.rmes.storage.StorageManagerException;
import cl.garvonix.odb.core.ODBPersistent;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class RmesStructureStorage implements StorageLoader {

	private int autoid = 0;
	private List<RmesStructureData> nodes;

	@Override
	public void save(File dir, Workspace ws, ODBPersistent persistent) throws StorageManagerException {
		Chain chain = ws.getChain();
		nodes = new ArrayList<>();
		Subsystem ssRoot = chain.getRootSubsystem();

		// The root gets parent -1. Example: root 0, its first child 1, that child's child 2, then
		// the root's second child 3 with parent 0.
		recursive(ssRoot, -1);

		File file = new File(dir, "rmes_structure.csv");
		BufferedWriter fw = null;
		try {
			fw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF8"));
			// Records are written in the order recursive added them, so a parent's line always
			// precedes its children's.
			for (RmesStructureData simple : nodes)
				fw.append(simple.format()).append("\n");
			fw.close();
		} catch (IOException ex) {
			throw new StorageManagerException("Error al crear archivo: " + file.getAbsolutePath(), ex);
		} finally {
			// This close covers failures before the close in the try block; exceptions from
			// closing are ignored.
			try {
				if (fw != null)
					fw.close();
			} catch (IOException e) {
			}
		}
	}

	private void recursive(Subsystem ss, int parentId) {
		// The id is taken before the children are visited, which gives the depth-first order.
		RmesStructureData node = new RmesStructureData(autoid++, parentId, ss);
		nodes.add(node);
		for (Subsystem ssChild : (List<Subsystem>) ss.getChilds())
			recursive(ssChild, node.getId());
	}

	@Override
	public ODBPersistent load(File dir, Workspace ws) throws StorageManagerException {
		// Always returns null, so callers of load receive no persistent object.
		return null;
	}

	/**
	 * Replaces the current list, parsing each line of the file into one record in file order; an
	 * I/O failure becomes an RmesException.
	 */
	public void restore(File dir) throws RmesException {
		nodes = new ArrayList<RmesStructureData>();
		File file = new File(dir, "rmes_structure.csv");
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF8"));
			String line = "";
			while ((line = reader.readLine()) != null) {
				RmesStructureData data = new RmesStructureData(line);
				nodes.add(data);
			}
		} catch (IOException ex) {
			throw new RmesException("Error al crear archivo: " + file.getAbsolutePath(), ex);
		} finally {
			try {
				if (reader != null)
					reader.close();
			} catch (IOException e) {
			}
		}
	}
}
