/*
 * Tests for Gerenciador as the facade over extraction, files, editing, relations, profiles and
 * stop words. Most fixtures come from extracting src/test/resources/texto.txt into a fresh
 * manager. Files are written under a TemporaryFolder, which JUnit deletes after each test. One
 * test points the shared static profile directory at that folder and does not restore it.
 */
package sistema;

import static org.junit.Assert.*;

import java.awt.HeadlessException;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.channels.Channels;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import conf.Configuracoes;
import io.Arquivo;

public class GerenciadorTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	private static String texto(String arquivo) throws Exception {
		return String.join(" ", Files.readAllLines(Paths.get("src/test/resources/" + arquivo), StandardCharsets.UTF_8));
	}

	private static Gerenciador extraido() throws Exception {
		Gerenciador gerenciador = new Gerenciador();
		gerenciador.start(texto("texto.txt"));
		return gerenciador;
	}

	private static List<String> conceitos(Gerenciador gerenciador) {
		return Arrays.asList(gerenciador.listarConceitos());
	}

	/**
	 * Copies, then sorts by natural order (a null comparator), so lists whose order is not fixed
	 * can be compared.
	 */
	private static List<String> ordenados(String[] lista) {
		List<String> ordenada = new ArrayList<String>(Arrays.asList(lista));
		ordenada.sort(null);
		return ordenada;
	}

	private File arquivo(String nome, String... linhas) throws Exception {
		File arquivo = new File(pasta.getRoot(), nome);
		Files.write(arquivo.toPath(), Arrays.asList(linhas), StandardCharsets.UTF_8);
		return arquivo;
	}

	@Test
	public void extraiConceitosETextoVazioNaoMudaABase() throws Exception {
		Gerenciador gerenciador = extraido();
		List<String> antes = conceitos(gerenciador);
		assertEquals(Arrays.asList("banco de dados", "clientes", "relatórios", "sistema"), antes);

		// The test expects the empty text to reach code that needs a display, which fails with
		// HeadlessException in a headless run, and it expects the base to stay as it was.
		assertThrows(HeadlessException.class, () -> gerenciador.extrairConceitos("", 2, true));
		assertEquals(antes, conceitos(gerenciador));
	}

	@Test
	public void baseDeArquivosIgnoraOQueNaoAbre() {
		Gerenciador gerenciador = new Gerenciador();
		gerenciador.gerarBaseConceitosArquivos(new ArrayList<String>(Arrays.asList(
				"src/test/resources/nao-existe.txt", "src/test/resources/banco.txt")));

		assertEquals(Arrays.asList("banco de dados", "clientes", "pedidos", "sistema"), conceitos(gerenciador));
	}

	@Test
	public void salvaECarregaABase() throws Exception {
		Gerenciador original = extraido();
		String endereco = new File(pasta.getRoot(), "base").getPath();
		original.salvarBaseConceitos(endereco);

		Gerenciador carregado = new Gerenciador();
		// Saved without an extension, loaded with ".txt" added, so the test expects saving to
		// append that suffix.
		carregado.carregarBaseConceitos(endereco + ".txt");

		assertEquals(conceitos(original), conceitos(carregado));
		for (String conceito : original.listarConceitos()) {
			assertEquals(original.getBase().getToken(conceito).getOcorrencias(), carregado.getBase().getToken(conceito).getOcorrencias());
			// Relations are compared sorted, since their order is not part of the check.
			assertEquals(ordenados(original.getConceitosRel(conceito)), ordenados(carregado.getConceitosRel(conceito)));
		}
	}

	@Test
	public void editaABase() {
		Gerenciador gerenciador = new Gerenciador();

		assertTrue(gerenciador.addConceito("rede"));
		assertTrue(gerenciador.addConceito("casa"));
		assertFalse(gerenciador.addConceito("rede"));
		assertFalse(gerenciador.addConceito("de"));
		// "rede" was added before "casa", yet it is listed after it, so listarConceitos is
		// expected to return sorted names.
		assertEquals(Arrays.asList("casa", "rede"), conceitos(gerenciador));

		assertTrue(gerenciador.removeConceito("rede"));
		assertFalse(gerenciador.removeConceito("rede"));
		assertEquals(Arrays.asList("casa"), conceitos(gerenciador));

		gerenciador.limparBaseConceitos();
		assertEquals(0, gerenciador.listarConceitos().length);
	}

	@Test
	public void conceitosRelacionadosENaoRelacionados() throws Exception {
		Gerenciador gerenciador = extraido();
		gerenciador.addConceito("casa");

		assertEquals(Arrays.asList("clientes", "relatórios", "sistema"), ordenados(gerenciador.getConceitosRel("banco de dados")));
		// The manually added "casa" has no neighbours, so it is the only concept not related to
		// "banco de dados".
		assertEquals(Arrays.asList("casa"), Arrays.asList(gerenciador.getConceitosNaoRel("banco de dados")));

		assertTrue(gerenciador.addConceitoRelacionado("banco de dados", "casa"));
		assertTrue(Arrays.asList(gerenciador.getConceitosRel("banco de dados")).contains("casa"));
		assertEquals(0, gerenciador.getConceitosNaoRel("banco de dados").length);

		assertTrue(gerenciador.removeConceitoRelacionado("banco de dados", "casa"));
		// An unknown related concept returns false and changes nothing.
		assertFalse(gerenciador.removeConceitoRelacionado("banco de dados", "floresta"));
		assertEquals(Arrays.asList("casa"), Arrays.asList(gerenciador.getConceitosNaoRel("banco de dados")));
	}

	@Test
	public void termosEResultadoCompleto() throws Exception {
		Gerenciador gerenciador = extraido();

		assertEquals(conceitos(gerenciador), gerenciador.todosTermos());
		assertEquals(4, gerenciador.getQtdConceitos());
		assertEquals(4, gerenciador.getBase().size());
		List<String> resultado = gerenciador.ResultadoCompleto();
		assertEquals(4, resultado.size());
		// "banco de dados" is last here though first in listarConceitos, so the result has its own
		// order.
		assertTrue(resultado.get(3), resultado.get(3).startsWith("banco de dados;5;"));
		assertEquals(5, resultado.get(3).split(";").length);
	}

	@Test
	public void trechosEmTornoDoConceito() throws Exception {
		Gerenciador gerenciador = extraido();
		// Snippets must be loaded from the text before getInfoConceitos can return them. Entry 0
		// is a header.
		gerenciador.CarregaInfoConceitos(texto("texto.txt"));

		List<String> info = gerenciador.getInfoConceitos("clientes");
		assertEquals("Conceito selecionado: clientes", info.get(0));
		assertEquals(7, info.size());
		assertEquals("de dados para obter os clientes, e os clientes ficam registrados ", info.get(3));
	}

	@Test
	public void perfisSalvosECarregados() throws Exception {
		Gerenciador gerenciador = new Gerenciador();
		assertEquals(Arrays.asList("enorme", "grande", "medio", "pequeno"), Arrays.asList(gerenciador.getPerfis()));
		assertEquals("enorme", gerenciador.getPerfilCorrente());

		// The static directory is shared, so later tests in the same run see the temporary path.
		Configuracoes.SISTEMA_DIRETORIO_PERFIS_CONF = pasta.getRoot().getPath() + File.separator;
		gerenciador.salvarPerfis();
		// One file per profile, four in all.
		assertEquals(4, pasta.getRoot().list().length);

		gerenciador.carregarPerfis();
		// Loading adds to the four profiles already present, so each name appears twice.
		assertEquals(Arrays.asList("enorme", "enorme", "grande", "grande", "medio", "medio", "pequeno", "pequeno"),
				ordenados(gerenciador.getPerfis()));
	}

	@Test
	public void stopWordsDeArquivoFicamForaDosConceitos() throws Exception {
		Gerenciador gerenciador = new Gerenciador();
		gerenciador.carregarStopWords(arquivo("minhas.txt", "clientes").getPath());
		gerenciador.start(texto("texto.txt"));
		// A custom stop-word file keeps "clientes" out of both the extraction and the manual
		// additions.
		assertEquals(Arrays.asList("banco de dados", "relatórios", "sistema"), conceitos(gerenciador));
		assertFalse(gerenciador.addConceito("clientes"));

		Gerenciador configurado = new Gerenciador();
		// The no-argument load must give the same concepts as the defaults.
		configurado.carregarStopWords();
		configurado.start(texto("texto.txt"));
		assertEquals(conceitos(extraido()), conceitos(configurado));
	}

	@Test
	public void carregaAsLinhasDoArquivo() throws Exception {
		ArrayList<String> linhas = new Gerenciador().carregarArquivo("src/test/resources/fim.txt");

		assertEquals(Arrays.asList("Os alunos leram o livro", "A turma comprou outro livro", "Cada professor indicou um livro"), linhas);

		// Um stream que nao informa o que ja chegou, como os de rede.
		byte[] dados = Files.readAllBytes(Paths.get("src/test/resources/fim.txt"));
		// Going through a channel hides the byte array behind the stream. The lines must still
		// match the ones read from the path.
		assertEquals(linhas, new Arquivo(null).extrairLinhasTextoApplet(Channels.newInputStream(Channels.newChannel(new ByteArrayInputStream(dados)))));
	}
}
