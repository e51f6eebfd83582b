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
		String texto = String.join(" ", Files.readAllLines(Paths.get("src/test/resources/banco.txt"), StandardCharsets.UTF_8));
		Gerenciador gerenciador = new Gerenciador();
		gerenciador.start(texto);

		assertEquals(6, gerenciador.getBase().getToken("banco de dados").getOcorrencias());
		assertNull(gerenciador.getBase().getToken("banco de dados e"));
	}

	@Test
	public void palavraNoFimDaLinhaNaoSePerde() {
		Gerenciador gerenciador = new Gerenciador();
		gerenciador.gerarBaseConceitosArquivos(new ArrayList<String>(Arrays.asList("src/test/resources/fim.txt")));

		assertTrue(Arrays.asList(gerenciador.listarConceitos()).contains("livro"));
	}
}
