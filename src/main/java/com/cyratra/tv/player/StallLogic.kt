package com.cyratra.tv.player

/**
 * Detector de travamentos, isolado pra ser testável: guarda os instantes dos
 * travamentos recentes e diz quando eles estouram o limite numa janela curta.
 */
object StallLogic {
    /** Travamentos dentro dessa janela contam pro limite. */
    private const val WINDOW_MS = 60_000L

    /** Quantos travamentos na janela estouram o limite. */
    private const val THRESHOLD = 3

    /**
     * Janela deslizante de tempos de travamento, limitada aos últimos 10:
     * descarta os fora da janela, acrescenta o agora. Limitar a lista evita
     * crescimento sem fim.
     */
    fun add(history: List<Long>, now: Long): List<Long> =
        (history.filter { now - it <= WINDOW_MS } + now).takeLast(10)

    /** `true` quando [history] tem travamentos suficientes dentro da janela. */
    fun tooMany(history: List<Long>, now: Long) =
        history.count { now - it <= WINDOW_MS } >= THRESHOLD
}
