/*
 * Maps a PlaybackException to a single Portuguese message for the player screen, checking in a
 * fixed order. A TLS host mismatch comes first, then the HTTP status extracted by
 * IptvLoadErrorPolicy, then Media3's error code. The first rule that matches wins, so the order of
 * the checks decides which message a given error gets.
 */
package com.cyratra.tv.player

import androidx.media3.common.PlaybackException

/** Translates a raw ExoPlayer error into the single friendly line the player UI
 *  shows the user. */
fun friendlyPlaybackError(e: PlaybackException, isLive: Boolean): String {
    val status = IptvLoadErrorPolicy.httpStatusOf(e)

    val isTls = IptvLoadErrorPolicy.isTlsMismatch(e)
    // This is tested before any status, so a certificate problem is never reported as an HTTP
    // error.
    if (isTls) return "O certificado HTTPS do servidor não corresponde ao endereço."

    if (status == 401 || status == 403) {
        return "Acesso recusado pelo provedor (HTTP $status). Verifique usuário, senha ou conta."
    }
    if (status == 404 || status == 410) {
        // isLive only changes the wording. A 404 on a live stream reads "Canal não encontrado no
        // servidor (HTTP 404)."
        val what = if (isLive) "Canal não encontrado no servidor" else "Título indisponível no servidor"
        return "$what (HTTP $status)."
    }
    if (status == 429 || status == 458 || status == 509) {
        return "Limite de conexões simultâneas atingido (HTTP $status). Feche em outro aparelho."
    }
    // 512 is tested before the 500..599 range so it gets its own message rather than the
    // "unstable" one.
    if (status == 512) {
        return "O servidor recusou a conexão (HTTP 512). Endereço bloqueado ou desatualizado."
    }
    if (status in 500..599) {
        return "Servidor do provedor instável no momento (HTTP $status)."
    }
    // Any other status from 400 up gets the generic refusal. Lower statuses fall through to the
    // error-code mapping.
    if (status >= 400) {
        return "Provedor recusou a reprodução (HTTP $status)."
    }

    // Codes not listed here, including other IO errors, end in the generic line.
    return when (e.errorCode) {
        PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED,
        PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT ->
            "Sem conexão com o servidor. Verifique sua internet ou tente novamente."

        PlaybackException.ERROR_CODE_DECODING_FAILED,
        PlaybackException.ERROR_CODE_DECODER_INIT_FAILED,
        PlaybackException.ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES,
        PlaybackException.ERROR_CODE_DECODING_FORMAT_UNSUPPORTED ->
            "Formato de vídeo/áudio incompatível com o decodificador deste aparelho."

        PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED,
        PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED,
        PlaybackException.ERROR_CODE_PARSING_MANIFEST_MALFORMED ->
            "Stream corrompido ou formato não suportado."

        else -> "Não foi possível reproduzir este stream."
    }
}
