/*
 * Wraps the token API's fetch and refresh calls in the inherited apiInterceptor and passes the
 * user id through; refreshToken wraps the raw string in a Token body.
 */
package app.zenlavio.repository

import app.crashreport.HeaderValidator
import com.fenvolix.zenlavio.model.Token
import com.fenvolix.zenlavio.rest.api.TokenApi
import com.fenvolix.zenlavio.rest.dto.GetTokensByDeviceIdRequest

class TokenRepository(private val tokenApi: TokenApi) : HeaderValidator() {

  suspend fun fetchTokens(userId: String, getTokensRequest: GetTokensByDeviceIdRequest) = apiInterceptor {
    tokenApi.fetchTokens(userId, getTokensRequest)
  }

  suspend fun refreshToken(userId: String, refreshToken: String) = apiInterceptor {
    tokenApi.refreshToken(userId, Token(refreshToken))
  }
}
