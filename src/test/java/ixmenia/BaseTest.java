/*
 * Unit tests for Base using only real tokens, with no mocks. The base(...) helper builds each
 * fixture through Base.add, so repeated lexemes are merged instead of listed twice. The tests
 * cover merging, the filters, sorting, neighbour windows and concept editing. One test sets the
 * shared static Configuracoes.IXMENIA_MIN_OCORRENCIAS and does not restore it.
 */
package ixmenia;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import conf.Configuracoes;

public class BaseTest {

	private static Base base(String... lexemas) {
		Base base = new Base();
		for (String lexema : lexemas)
			base.add(new Token(lexema));
		return base;
	}

	private static Token composto(String lexema, int ocorrencias) {
		Token token = new Token(lexema);
		// The test expects a token with two component ids to count as composite in
		// TokensRepetidos.
		token.addIds(new int[] {1, 2});
		token.setOcorrencias(ocorrencias);
		return token;
	}

	@Test
	public void addSomaAsRepeticoes() {
		Base base = new Base();
		Token casa = new Token("casa", 1);
		base.add(casa);
		base.add(new Token("rua", 1));
		base.add(new Token("casa", 3));
		// Adding the same object again is skipped by the identity check in Base.add, so its count
		// is not doubled. Only the second "casa" object merges in, which brings position 3 along
		// with it.
		base.add(casa);

		assertEquals(2, base.size());
		assertSame(casa, base.getToken("casa"));
		assertEquals(2, casa.getOcorrencias());
		assertArrayEquals(new int[] {1, 3}, casa.getPosicoesTexto());
	}

	@Test
	public void removedoresETokensRepetidos() {
		Configuracoes.IXMENIA_MIN_OCORRENCIAS = 2;
		Base base = base("casa", "casa", "rua", "de", "de", ".", ".");
		base.getToken(".").setEhPontuacao(true);
		// Counts are casa 2, rua 1, de 2, "." 2, "casa azul" 2 and "casa verde" 1. Only "casa
		// azul" is both composite and above 1.
		base.add(composto("casa azul", 2));
		base.add(composto("casa verde", 1));
		assertEquals(Arrays.asList("casa azul"), base.TokensRepetidos());

		base.removerTokensPorTamanhoOcorrencias();
		base.removerPontuacao();
		// The list holds "De" while the token is "de", so the test expects StopWords to match
		// regardless of case.
		base.removerStopWords(new StopWords(new ArrayList<String>(Arrays.asList("De"))));
		assertEquals(Arrays.asList("casa", "casa azul"), base.getStrTokens());
	}

	@Test
	public void removeGruposMenoresEPalavrasDosGrupos() {
		Base base = base("banco de", "banco de dados", "banco da", "dados", "banco", "bancos");
		// Only "banco de" goes, as a whole-word part of " banco de dados ". "banco da" is not such
		// a part.
		base.removerTokensMenores();
		assertEquals(Arrays.asList("banco de dados", "banco da", "dados", "banco", "bancos"), base.getStrTokens());

		// "dados" and "banco" are whole words of "banco de dados". "bancos" is not, because the
		// padded match needs " bancos ".
		base.removeConceitosSimples();
		assertEquals(Arrays.asList("banco de dados", "banco da", "bancos"), base.getStrTokens());
	}

	@Test
	public void ordemAlfabeticaComAcentos() {
		Base base = base("rio", "água", "banco");
		// The pt-BR Collator puts "água" first. A plain String compareTo would put it last, since
		// "á" sorts after the ASCII letters.
		base.ordenarConceitosOrdemAlfabetica();
		assertEquals(Arrays.asList("água", "banco", "rio"), base.getStrTokens());
	}

	@Test
	public void vizinhosNaJanelaSemCruzarLinha() {
		Base base = base("a", "b", "c", "d");
		String sep = System.getProperty("line.separator");
		base.GerarVizinhos(new ArrayList<String>(Arrays.asList(
				"a", "x", "x", "x", "x", "b", "x", "x", "x", "x", "x", "c", sep, "d")));

		int a = base.getIdToken("a"), b = base.getIdToken("b");
		assertArrayEquals(new int[] {b}, base.getToken("a").getVizinhos());
		assertArrayEquals(new int[] {a}, base.getToken("b").getVizinhos());
		assertArrayEquals(new int[0], base.getToken("c").getVizinhos());
		assertArrayEquals(new int[0], base.getToken("d").getVizinhos());
	}

	@Test
	public void addConceitoRecusaRepeticaoEStopWord() {
		Base base = base("casa");
		base.setStopWords(new StopWords(new ArrayList<String>(Arrays.asList("de"))));

		assertFalse(base.addConceito("casa"));
		assertFalse(base.addConceito("de"));
		assertTrue(base.addConceito("rua"));
		assertEquals(Arrays.asList("casa", "rua"), base.getStrTokens());
	}

	@Test
	public void conceitoRelacionadoAusenteEhAdicionado() {
		Base base = base("casa");

		assertFalse(base.addConceitoRelacionado("rua", "casa"));
		assertTrue(base.addConceitoRelacionado("casa", "janela"));
		assertArrayEquals(new int[] {base.getIdToken("janela")}, base.getToken("casa").getVizinhos());
		// The relation runs one way only, so the added "janela" gets no neighbours.
		assertArrayEquals(new int[0], base.getToken("janela").getVizinhos());

		assertTrue(base.removeConceitoRelacionado("casa", "janela"));
		assertArrayEquals(new int[0], base.getToken("casa").getVizinhos());
	}
}
