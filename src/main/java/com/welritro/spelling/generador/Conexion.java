package com.welritro.spelling.generador;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Connection to the generator's MySQL-dialect database (MariaDB). Host, port, database, user and
 * password come from system properties or the environment (generador.db.host or
 * GENERADOR_DB_HOST, and so on) and default to a local server.
 */
public class Conexion {

	public Connection obtenerConexion() throws SQLException {
		String url = "jdbc:mariadb://" + ajuste("host", "127.0.0.1") + ":" + ajuste("port", "3306") + "/" + ajuste("name", "spelling");
		return DriverManager.getConnection(url, ajuste("user", "spelling"), ajuste("password", "spelling"));
	}

	private static String ajuste(String clave, String porDefecto) {
		String valor = System.getProperty("generador.db." + clave, System.getenv("GENERADOR_DB_" + clave.toUpperCase()));
		return valor != null ? valor : porDefecto;
	}
}
