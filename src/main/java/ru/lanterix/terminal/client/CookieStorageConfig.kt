/*
 * Builds the HttpCookies plugin config so that every request carries one fixed session cookie. It
 * takes the host from the backoffice base URL and the value from the stored session.
 */
package ru.lanterix.terminal.client

import io.ktor.client.plugins.cookies.ConstantCookiesStorage
import io.ktor.client.plugins.cookies.HttpCookies
import io.ktor.http.Cookie
import io.ktor.http.CookieEncoding
import java.util.regex.Matcher
import java.util.regex.Pattern

class CookieStorageConfig(
    private val service: BackofficeWebClientService,
) : (HttpCookies.Config) -> Unit {
    override operator fun invoke(config: HttpCookies.Config) {
        val pattern: Pattern = Pattern.compile("(?<schema>http[s]{0,1})://(?<hostname>[a-zA-Z0-9.]*)([:/]{0,1})")
        val baseUrl: String = service.applicationState.backofficeUrl()!!
        val matcher: Matcher = pattern.matcher(baseUrl)
        matcher.find()
        // The session cookie is bound to the backoffice host.
        val hostname: String? = matcher.group("hostname")
        val session: String = service.applicationState.backofficeSession!!
        val cookie = Cookie(
            name = "QRSESSIONID",
            value = session,
            encoding = CookieEncoding.RAW,
            domain = hostname,
        )
        // ConstantCookiesStorage keeps only this cookie and ignores any cookies the server sets.
        config.storage = ConstantCookiesStorage(cookie)
    }
}
