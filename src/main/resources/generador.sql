-- Schema of the generator's database (MariaDB): the dictionary of each language, the grids that
-- GeneradorLetras.mainn stores, and the words that lie on each grid.
CREATE TABLE IF NOT EXISTS language_word (
  id_word INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  word VARCHAR(64) NOT NULL,
  id_language INT NOT NULL
);

CREATE TABLE IF NOT EXISTS language_matrix (
  id_matrix INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  id_language INT NOT NULL,
  letters VARCHAR(255) NOT NULL,
  dimension INT NOT NULL
);

CREATE TABLE IF NOT EXISTS matrix_word (
  id_matrix INT NOT NULL,
  id_word INT NOT NULL,
  PRIMARY KEY (id_matrix, id_word)
);
