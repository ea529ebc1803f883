/*
 * Builds a repository from CSV inputs. Callers set a name, the input readers and a
 * nickname-to-subsystem map, then call create. create parses every element with one shared reader,
 * groups the raw tuples by nickname, and stores each group after passing it through the
 * auto-intersection filter. getRepository returns null until create has completed at least once.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.ui;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.filter.AutoIntersectionFilterDelegate;
import cl.cgs.rmes.imported.filter.AutoIntersectionFilterDelegatePro;
import cl.cgs.rmes.imported.tupleIO.TupleReaderException;
import cl.cgs.rmes.imported.tupleManagment.repository.IRepository;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;
import cl.cgs.rmes.utilities.Keys;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class RmesRepositoryMaker {

	private String repositoryName;

	private List<RmesRepositoryElement> elements;

	private Map<String, List<Subsystem>> nickAliasMap;

	/**
	 * Each nickname's tuple list goes through censuratedFilter before it is stored, both in create
	 * and in AutoRunnable.
	 */
	private AutoIntersectionFilterDelegate filter = new AutoIntersectionFilterDelegatePro();

	private IRepository repo;

	public void setRepositoryName(final String repositoryName) {
		this.repositoryName = repositoryName;
	}

	/**
	 * Opens a FileReader for each file, named by its absolute path. The first missing file aborts
	 * with a maker exception, and the readers opened before it remain in the partly built list.
	 */
	public void setElements(final List<File> files)
			throws RmesRepositoryMakerException {
		try {
			this.elements = new ArrayList<RmesRepositoryElement>();
			for (final File file : files) {
				this.elements.add(new RmesRepositoryElement(file
						.getAbsolutePath(), new FileReader(file)));
			}
		} catch (final FileNotFoundException ex) {
			throw new RmesRepositoryMakerException(Keys.Archivo_no_encontrado,
					ex);
		}

	}

	/**
	 * Replaces any earlier elements. An empty array leaves create with nothing to read and an
	 * empty repository.
	 */
	public void setElements(final RmesRepositoryElement... array) {
		this.elements = new ArrayList<RmesRepositoryElement>();

		this.elements.addAll(Arrays.asList(array));
	}

	public void setNickAliasMap(
			final Map<String, List<Subsystem>> nickAliasMap) {
		this.nickAliasMap = nickAliasMap;
	}

	/**
	 * Elements must be set before this call. One reader accumulates tuples across all elements, so
	 * tuples for the same nickname from different files end up in one list. A read failure is
	 * rethrown before the repository field is touched, so it keeps its previous value.
	 */
	public void create() throws RmesRepositoryMakerException {
		final RmesRepositoryMakerCsvTupleReader reader = new RmesRepositoryMakerCsvTupleReader(
				this.nickAliasMap);
		try {
			for (final RmesRepositoryElement re : this.elements) {
				reader.read(re.getName(), re.getReader());
			}
		} catch (final TupleReaderException ex) {
			throw new RmesRepositoryMakerException(ex.getMessage(), ex);
		}
		// A new Repository is made on each call, so create always rebuilds from scratch rather
		// than adding to an earlier result.
		this.repo = new Repository(this.repositoryName);
		final Map<String, List<Tuple>> nickToRawTuples = reader
				.getNickToRawTuples();
		for (final Map.Entry<String, List<Tuple>> e : nickToRawTuples.entrySet()) {
			final String nick = e.getKey();
			this.repo.put(nick, this.filter.censuratedFilter(e.getValue()));

		}

	}

	/**
	 * Filters one tuple list and stores it under the subsystem's nickname in the enclosing maker's
	 * repository, which create must already have made.
	 */
	private class AutoRunnable implements Runnable {

		private Subsystem ssFound;

		private List<Tuple> tuples;

		public AutoRunnable(final Subsystem ssFound, final List<Tuple> tuples) {
			this.ssFound = ssFound;
			this.tuples = tuples;
		}

		@Override
		public void run() {
			RmesRepositoryMaker.this.repo.put(this.ssFound.getNickname(),
					RmesRepositoryMaker.this.filter
							.censuratedFilter(this.tuples));
		}

	}

	public IRepository getRepository() {
		return this.repo;
	}
}
