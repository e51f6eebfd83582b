/*
 * Runs Main.main on a sample file with System.out captured as UTF-8. It then checks the printed
 * lines: the concepts must appear, while stop words and the single words absorbed by "banco de
 * dados" must not.
 */
package main;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class MainTest {

	@Test
	public void imprimeOsConceitosDoArquivo() throws Exception {
		PrintStream original = System.out;
		ByteArrayOutputStream saida = new ByteArrayOutputStream();
		System.setOut(new PrintStream(saida, true, "UTF-8"));
		try {
			Main.main(new String[] {"src/test/resources/texto.txt"});
		} finally {
			// Restored in finally so a failing main does not leave later tests writing into the
			// buffer.
			System.setOut(original);
		}
		List<String> linhas = Arrays.asList(saida.toString("UTF-8").split("\\R"));

		assertTrue(linhas.contains("banco de dados"));
		assertTrue(linhas.contains("clientes"));
		assertTrue(linhas.contains("sistema"));
		for (String palavra : new String[] {"o", "os", "de", "e", "do", "dados", "banco"})
			assertFalse(palavra, linhas.contains(palavra));
	}
}
