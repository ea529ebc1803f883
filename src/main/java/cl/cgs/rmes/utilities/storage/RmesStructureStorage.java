/*
 * Writes the subsystem tree of a workspace's chain to rmes_structure.csv in a given directory and
 * reads that file back into a flat list. save walks the tree depth first from the root subsystem,
 * giving each node a sequential id plus its parent's id, then writes one formatted line per node
 * in UTF-8; restore parses each line of the same file into a node. The node list and the id
 * counter are instance state shared by these calls.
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

public class RmesStructureStorage implements StorageLoader {

	/**
	 * Next id to hand out; incremented once for each visited subsystem.
	 */
	private int autoid = 0;
	private List<RmesStructureData> nodes;

	public RmesStructureStorage() {
	}

	@Override
	public void save(File dir, Workspace ws, ODBPersistent persistent) throws StorageManagerException {

		Chain chain = ws.getChain();
		nodes = new ArrayList<RmesStructureData>();

		Subsystem ssRoot = chain.getRootSubsystem();

		// The root is given parent id -1, since it has no parent node.
		recursive(ssRoot, -1);

		File file = new File(dir, "rmes_structure.csv");

		BufferedWriter fw = null;
		FileOutputStream fileOutputStream = null;
		OutputStreamWriter outputStreamWriter = null;

		try {

			fileOutputStream = new FileOutputStream(file);
			outputStreamWriter = new OutputStreamWriter(fileOutputStream, "UTF8");
			fw = new BufferedWriter(outputStreamWriter);

			for (RmesStructureData simple : nodes) {
				fw.append(simple.format()).append("\n");
			}
			fw.close();

		} catch (IOException ex) {
			throw new StorageManagerException("Error al crear archivo: " + file.getAbsolutePath(), ex);
		} finally {
			// The writer is already closed (and flushed) in the try; this only releases the streams
			// when writing failed.
			try {
				if (fw != null) {
					fw.close();

				}
				if (outputStreamWriter != null) {
					outputStreamWriter.close();
				}
				if (fileOutputStream != null) {
					fileOutputStream.close();
				}
			} catch (IOException ignored) {
			}
		}

	}

	private void recursive(Subsystem ss, int parentId) {

		// Pre-order numbering: a node is numbered and added before its children, so starting from
		// a counter of 0 the root gets 0, its first child 1, that child's first child 2, then the
		// root's second child 3; a parent's line comes before its children's lines.
		RmesStructureData node = new RmesStructureData(autoid++, parentId, ss);
		nodes.add(node);

		// Antes de agregar los hijos de un subsystem, agregar el subsystem.
		List<Subsystem> childs = ss.getChilds();
		for (Subsystem ssChild : childs) {
			recursive(ssChild, node.getId());
		}
	}

	@Override
	public ODBPersistent load(File dir, Workspace ws) throws StorageManagerException {
		// No data is read here; restore is the method that reads the file back.
		return null;
	}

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
				if (reader != null) {
					reader.close();
				}
			} catch (IOException ignored) {
			}
		}

	}

}
