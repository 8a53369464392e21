package com.cyratra.tv.player

import androidx.media3.common.C
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import javax.net.ssl.SSLPeerUnverifiedException

/**
 * Política de recuperação de erro de carregamento para fontes IPTV/VOD.
 * Não repete erros HTTP 4xx finais nem falhas de verificação TLS; os demais
 * seguem a política padrão do Media3 com no mínimo RETRIES tentativas.
 */
class IptvLoadErrorPolicy : DefaultLoadErrorHandlingPolicy(RETRIES) {
    override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
        val e = loadErrorInfo.exception
        
        // HTTP 4xx finais (exceto 408 e 429) não são repetidos.
        if (e is HttpDataSource.InvalidResponseCodeException && isFinalStatus(e.responseCode)) {
            // TIME_UNSET tells Media3 not to retry. Codes 408 and 429 fall through to the default
            // delay.
            return C.TIME_UNSET
        }
        
        // Falha de verificação do par TLS também não é repetida.
        if (isTlsMismatch(e)) return C.TIME_UNSET
        
        return super.getRetryDelayMsFor(loadErrorInfo)
    }

    companion object {
        /**
         * Passed to the default policy as the minimum loadable retry count.
         */
        const val RETRIES = 6
        fun isFinalStatus(code: Int): Boolean = code in 400..499 && code != 408 && code != 429
        fun isPermanentHttp(code: Int) = code in listOf(401, 403, 404, 410, 451)

        /**
         * Extrai o código de resposta HTTP da cadeia de causas (até 10 níveis); 0 se não houver.
         */
        fun httpStatusOf(t: Throwable): Int = generateSequence<Throwable>(t) { it.cause }.take(10).filterIsInstance<HttpDataSource.InvalidResponseCodeException>().firstOrNull()?.responseCode ?: 0

        /**
         * Checks up to 8 causes, so a TLS peer failure wrapped by the data source still counts.
         */
        fun isTlsMismatch(t: Throwable): Boolean =
            generateSequence<Throwable>(t) { it.cause }.take(8).any { it is SSLPeerUnverifiedException }
    }
}
