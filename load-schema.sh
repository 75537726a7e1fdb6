#!/usr/bin/env bash
# Creates the databases afresh on the MariaDB of this machine and loads the stand-in platform's
# tables and each part's own tables and rows.
set -e
cd "$(dirname "$0")"
cat stubs/schema.sql 001_tbb/schema.sql 002_TBB/schema.sql 003_mServiceLevel/schema.sql \
  | mysql -h127.0.0.1 -uroot --default-character-set=utf8mb4
