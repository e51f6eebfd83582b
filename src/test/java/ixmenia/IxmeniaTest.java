/*
 * End-to-end checks of concept extraction through Gerenciador on sample texts. They cover group
 * counts, the last word of a line, accented capitals, and whether state carries over between two
 * start calls on one manager.
 */
package ixmenia;

import static org.junit.Assert.*;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import sistema.Gerenciador;

public class IxmeniaTest {

	@Test
	public void grupoContaTodasAsOcorrenciasSemColarPalavras() throws Exception {
		// Lines are joined with spaces into a single text before extraction.
		String texto = String.join(" ", Files.readAllLines(Paths.get("src/test/resources/banco.txt"), StandardCharsets.UTF_8));
		Gerenciador gerenciador = new Gerenciador();
		gerenciador.start(texto);

		assertEquals(6, gerenciador.getBase().getToken("banco de dados").getOcorrencias());
		// The group must collect all six occurrences without swallowing the following word "e"
		// into a longer group.
		assertNull(gerenciador.getBase().getToken("banco de dados e"));
	}

	@Test
	public void palavraNoFimDaLinhaNaoSePerde() {
		Gerenciador gerenciador = new Gerenciador();
		gerenciador.gerarBaseConceitosArquivos(new ArrayList<String>(Arrays.asList("src/test/resources/fim.txt")));

		assertTrue(Arrays.asList(gerenciador.listarConceitos()).contains("livro"));
	}

	@Test
	public void maiusculasAcentuadasSaoLetras() {
		Gerenciador gerenciador = new Gerenciador();
		gerenciador.start("A EDUCAÇÃO PÚBLICA muda. A EDUCAÇÃO PÚBLICA cresce. A EDUCAÇÃO PÚBLICA forma ÓRGÃOS e ÓRGÃOS.");

		assertEquals(Arrays.asList("EDUCAÇÃO PÚBLICA", "ÓRGÃOS"), Arrays.asList(gerenciador.listarConceitos()));
	}

	@Test
	public void segundoTextoNaoHerdaOsVizinhosDoPrimeiro() {
		Gerenciador gerenciador = new Gerenciador();
		// In this text "cachorro" at index 1 and "gato" at index 4 are 3 words apart.
		gerenciador.start("o cachorro viu o gato ontem e o cachorro dormiu");
		gerenciador.start("o cachorro late e o cachorro corre muito longe daqui hoje cedo porque o gato mia e o gato pula");

		// In the second text the nearest pair is "cachorro" at 5 and "gato" at 14, which are 9
		// words apart. No relation may survive from the first text.
		assertEquals(0, gerenciador.getConceitosRel("cachorro").length);
	}
}
