/*
 * Fetches regions through the remote data source and maps the reply into a GetRegionsResult.
 * Failures are passed on unchanged, and a reply with no body yields an empty list.
 */
package ru.pelralin.mitetix.sdk.features.region.data

import ru.pelralin.mitetix.sdk.features.region.data.models.response.GetRegionsResponse
import ru.pelralin.mitetix.sdk.features.region.data.source.RegionRemoteDataSource
import ru.pelralin.mitetix.sdk.features.region.domain.RegionRepository
import ru.pelralin.mitetix.sdk.features.region.domain.mappers.toBaseBodyRequest
import ru.pelralin.mitetix.sdk.features.region.domain.mappers.toDomain
import ru.pelralin.mitetix.sdk.features.region.domain.models.GetRegionsParams
import ru.pelralin.mitetix.sdk.features.region.domain.models.GetRegionsResult

class RegionRepositoryImpl(
    private val remoteDataSource: RegionRemoteDataSource
): RegionRepository {
    override suspend fun getRegions(params: GetRegionsParams): Result<GetRegionsResult> {
        // onFailure is inline, so the return inside it exits getRegions with the same error;
        // getOrThrow then only runs on success.
        remoteDataSource.getRegions(params.toBaseBodyRequest()).onFailure { error ->
            return Result.failure(error)
        }.getOrThrow().message?.body?.let { body ->
            val response = body as GetRegionsResponse
            // A null regions list maps to an empty items list, not to a failure.
            return Result.success(
                GetRegionsResult(
                    items = response.regions?.map { it.toDomain() } ?: emptyList()
                )
            )
        }
        // Reached when message or body is null, which also gives success with no items.
        return Result.success(
            GetRegionsResult(
                items = emptyList()
            )
        )
    }
}
