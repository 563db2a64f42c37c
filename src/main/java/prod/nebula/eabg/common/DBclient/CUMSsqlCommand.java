/*
 * Runs SQL strings on connections from CUMSdbConnection.getConnection: single updates, batches of
 * updates, and queries whose rows come back as Object arrays. Each method opens and closes its own
 * connection and statement, so the methods share no state and can be called in any order.
 */
package prod.nebula.eabg.common.DBclient;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs SQL on the css database through CUMSdbConnection. Auto-commit is off there, so each write
 * commits, and each connection is given back to the pool.
 */
public class CUMSsqlCommand {

	public void execInsert(String sql) throws SQLException {
		// If executeUpdate throws, commit is never reached, and both resources still close in
		// reverse order.
		try (Connection conn = CUMSdbConnection.getConnection(); Statement st = conn.createStatement()) {
			st.executeUpdate(sql);
			conn.commit();
		}
	}

	/**
	 * Null entries are skipped, so a partly filled array can be passed.
	 */
	public void executeBatch(String[] sqls) throws SQLException {
		try (Connection conn = CUMSdbConnection.getConnection(); Statement st = conn.createStatement()) {
			for (String sql : sqls) {
				if (sql != null) {
					st.addBatch(sql);
				}
			}
			// A failure in any statement leaves before commit. An array of only nulls still runs
			// an empty batch and commits.
			st.executeBatch();
			conn.commit();
		}
	}

	/**
	 * One Object[] per row, one element per column. Empty when no row matches.
	 */
	public List<Object[]> getRecord(String sql) throws SQLException {
		List<Object[]> rows = new ArrayList<Object[]>();
		try (Connection conn = CUMSdbConnection.getConnection(); Statement st = conn.createStatement();
				ResultSet rs = st.executeQuery(sql)) {
			// JDBC columns count from 1, so row[i] takes column i + 1. With two columns, row[0]
			// holds column 1 and row[1] holds column 2.
			int columns = rs.getMetaData().getColumnCount();
			while (rs.next()) {
				Object[] row = new Object[columns];
				for (int i = 0; i < columns; i++) {
					row[i] = rs.getObject(i + 1);
				}
				rows.add(row);
			}
		}
		return rows;
	}
}
